/*
 * Maps Android layout resource ids and view tags to binding objects for 25 layouts of this app
 * package, and maps binding-variable ids to their names. getDataBinder turns a resource id into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected layout string, and constructs the matching binding class. getLayoutId runs the other
 * way, from a tag string back to the resource id, through InnerLayoutIdLookup. All lookup tables
 * are static and are filled once in static initializers, so instances hold no state of their own.
 * collectDependencies returns two further mappers that are resolved alongside this one.
 */
package cn.garlatec.xpg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.databinding.ActivityLoginBindingImpl;
import cn.garlatec.xpg.databinding.ActivityMainShareBindingImpl;
import cn.garlatec.xpg.databinding.ActivityMainshareListBindingImpl;
import cn.garlatec.xpg.databinding.ActivitySearchBindingImpl;
import cn.garlatec.xpg.databinding.ActivitySettingsBindingImpl;
import cn.garlatec.xpg.databinding.ActivitySplashBindingImpl;
import cn.garlatec.xpg.databinding.CommonActivityMoreDetailBindingImpl;
import cn.garlatec.xpg.databinding.CommonItemMovieBindingImpl;
import cn.garlatec.xpg.databinding.DialogLoginBindingImpl;
import cn.garlatec.xpg.databinding.DownloadItemBindingImpl;
import cn.garlatec.xpg.databinding.FragmentDownloadDialogBindingImpl;
import cn.garlatec.xpg.databinding.FragmentDownloadMgrDialogBindingImpl;
import cn.garlatec.xpg.databinding.FragmentShareDialogBindingImpl;
import cn.garlatec.xpg.databinding.HallActivityCategoryMoreBindingImpl;
import cn.garlatec.xpg.databinding.HallCategoryItemRankBindingImpl;
import cn.garlatec.xpg.databinding.HallItemRankBindingImpl;
import cn.garlatec.xpg.databinding.HallItemWorksBindingImpl;
import cn.garlatec.xpg.databinding.ItemCollectionVideoBindingImpl;
import cn.garlatec.xpg.databinding.ItemListShareBindingImpl;
import cn.garlatec.xpg.databinding.ItemSearchVideoBindingImpl;
import cn.garlatec.xpg.databinding.ItemWatchVideoBindingImpl;
import cn.garlatec.xpg.databinding.PlayerActivityOnlineBindingImpl;
import cn.garlatec.xpg.databinding.PlayerActivityProjectionBindingImpl;
import cn.garlatec.xpg.databinding.PlayerActivityStoreBindingImpl;
import cn.garlatec.xpg.databinding.PlayerDevicesItemsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper; the runtime calls its overrides with a
 * layout resource id, a root-view tag or a variable id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 through 25, one per layout. None is 0 because SparseIntArray.get returns
   * 0 for an unknown key, and getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAINSHARE = 2;

  private static final int LAYOUT_ACTIVITYMAINSHARELIST = 3;

  private static final int LAYOUT_ACTIVITYSEARCH = 4;

  private static final int LAYOUT_ACTIVITYSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_COMMONACTIVITYMOREDETAIL = 7;

  private static final int LAYOUT_COMMONITEMMOVIE = 8;

  private static final int LAYOUT_DIALOGLOGIN = 9;

  private static final int LAYOUT_DOWNLOADITEM = 10;

  private static final int LAYOUT_FRAGMENTDOWNLOADDIALOG = 11;

  private static final int LAYOUT_FRAGMENTDOWNLOADMGRDIALOG = 12;

  private static final int LAYOUT_FRAGMENTSHAREDIALOG = 13;

  private static final int LAYOUT_HALLACTIVITYCATEGORYMORE = 14;

  private static final int LAYOUT_HALLCATEGORYITEMRANK = 15;

  private static final int LAYOUT_HALLITEMRANK = 16;

  private static final int LAYOUT_HALLITEMWORKS = 17;

  private static final int LAYOUT_ITEMCOLLECTIONVIDEO = 18;

  private static final int LAYOUT_ITEMLISTSHARE = 19;

  private static final int LAYOUT_ITEMSEARCHVIDEO = 20;

  private static final int LAYOUT_ITEMWATCHVIDEO = 21;

  private static final int LAYOUT_PLAYERACTIVITYONLINE = 22;

  private static final int LAYOUT_PLAYERACTIVITYPROJECTION = 23;

  private static final int LAYOUT_PLAYERACTIVITYSTORE = 24;

  private static final int LAYOUT_PLAYERDEVICESITEMS = 25;

  /**
   * Keys are R.layout resource ids and values are the local ids above. It is sized for the 25
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // All 25 layouts are registered here. A layout added to the switch in getDataBinder must also
    // be put here, or its resource id looks up to 0 and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_share, LAYOUT_ACTIVITYMAINSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mainshare_list, LAYOUT_ACTIVITYMAINSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_more_detail, LAYOUT_COMMONACTIVITYMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_movie, LAYOUT_COMMONITEMMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_item, LAYOUT_DOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_dialog, LAYOUT_FRAGMENTDOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_mgr_dialog, LAYOUT_FRAGMENTDOWNLOADMGRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_dialog, LAYOUT_FRAGMENTSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hall_activity_category_more, LAYOUT_HALLACTIVITYCATEGORYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hall_category_item_rank, LAYOUT_HALLCATEGORYITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hall_item_rank, LAYOUT_HALLITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hall_item_works, LAYOUT_HALLITEMWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_video, LAYOUT_ITEMCOLLECTIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_share, LAYOUT_ITEMLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_watch_video, LAYOUT_ITEMWATCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity_online, LAYOUT_PLAYERACTIVITYONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity_projection, LAYOUT_PLAYERACTIVITYPROJECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity_store, LAYOUT_PLAYERACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_devices_items, LAYOUT_PLAYERDEVICESITEMS);
  }

  /**
   * Binds a single root view. For example, R.layout.dialog_login looks up to 9
   * (LAYOUT_DIALOGLOGIN), the view's tag must equal "layout/dialog_login_0", and a
   * DialogLoginBindingImpl is returned. Resource ids not in the table give null, and a missing or
   * wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, which skips straight to the null return without touching
    // the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this class knows. The root view is expected to carry the
      // layout/<name>_0 string that each case compares against.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected with a RuntimeException before the switch, so each case only has
        // to tell a right tag from a wrong one.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag with equals, which is false for a tag
      // that is not that exact String. On a match it builds the binding from component and view;
      // otherwise it throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Thrown when the view's tag names a different layout than the resource id does, for
          // example a tag of layout/dialog_login_0 passed with R.layout.activity_login.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSHARE: {
          if("layout/activity_main_share_0".equals(tag)) {
            return new ActivityMainShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSHARELIST: {
          if("layout/activity_mainshare_list_0".equals(tag)) {
            return new ActivityMainshareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mainshare_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYMOREDETAIL: {
          if("layout/common_activity_more_detail_0".equals(tag)) {
            return new CommonActivityMoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_more_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMMOVIE: {
          if("layout/common_item_movie_0".equals(tag)) {
            return new CommonItemMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADITEM: {
          if("layout/download_item_0".equals(tag)) {
            return new DownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADDIALOG: {
          if("layout/fragment_download_dialog_0".equals(tag)) {
            return new FragmentDownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADMGRDIALOG: {
          if("layout/fragment_download_mgr_dialog_0".equals(tag)) {
            return new FragmentDownloadMgrDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_mgr_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREDIALOG: {
          if("layout/fragment_share_dialog_0".equals(tag)) {
            return new FragmentShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HALLACTIVITYCATEGORYMORE: {
          if("layout/hall_activity_category_more_0".equals(tag)) {
            return new HallActivityCategoryMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hall_activity_category_more is invalid. Received: " + tag);
        }
        case  LAYOUT_HALLCATEGORYITEMRANK: {
          if("layout/hall_category_item_rank_0".equals(tag)) {
            return new HallCategoryItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hall_category_item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_HALLITEMRANK: {
          if("layout/hall_item_rank_0".equals(tag)) {
            return new HallItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hall_item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_HALLITEMWORKS: {
          if("layout/hall_item_works_0".equals(tag)) {
            return new HallItemWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hall_item_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONVIDEO: {
          if("layout/item_collection_video_0".equals(tag)) {
            return new ItemCollectionVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSHARE: {
          if("layout/item_list_share_0".equals(tag)) {
            return new ItemListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHVIDEO: {
          if("layout/item_search_video_0".equals(tag)) {
            return new ItemSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWATCHVIDEO: {
          if("layout/item_watch_video_0".equals(tag)) {
            return new ItemWatchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_watch_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERACTIVITYONLINE: {
          if("layout/player_activity_online_0".equals(tag)) {
            return new PlayerActivityOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_activity_online is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERACTIVITYPROJECTION: {
          if("layout/player_activity_projection_0".equals(tag)) {
            return new PlayerActivityProjectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_activity_projection is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERACTIVITYSTORE: {
          if("layout/player_activity_store_0".equals(tag)) {
            return new PlayerActivityStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_activity_store is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDEVICESITEMS: {
          if("layout/player_devices_items_0".equals(tag)) {
            return new PlayerDevicesItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_devices_items is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // id either returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, and otherwise only checks that
   * the first view carries a tag. No layout here is built from an array of views, so the result is
   * null whenever nothing is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and an unknown resource id skips even this check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag to its resource id. For example, "layout/hall_item_rank_0" gives
   * R.layout.hall_item_rank, while a null tag or a string not in InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key gives a null Integer, which is mapped to 0 instead of being unboxed, since
    // unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name, for example 4 gives "model" and 0 gives "_all".
   * Ids outside 0 to 7 return null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call. It holds two mappers, the base-adapters one from
   * androidx.databinding and one from the com.chad.library package, so their layouts and variable
   * ids can be resolved alongside this class's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its table is built on the first use of convertBrIdToString, because Java initializes a nested
   * class only when it is first accessed. Ids 0 to 7 are dense, which matches the capacity of 8.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is the all-variables entry, and ids 1 to 7 follow the alphabetical order of the
      // variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "context");
      sKeys.put(3, "headerImage");
      sKeys.put(4, "model");
      sKeys.put(5, "movie");
      sKeys.put(6, "refer");
      sKeys.put(7, "title");
    }
  }

  /**
   * Holds the tag-to-resource map used by getLayoutId and is filled on first access. Its keys are
   * the same tag strings that getDataBinder compares against, so the two must be edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is "layout/", the layout file name and "_0". Its value is the R.layout id that is
      // also registered in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_share_0", R.layout.activity_main_share);
      sKeys.put("layout/activity_mainshare_list_0", R.layout.activity_mainshare_list);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/common_activity_more_detail_0", R.layout.common_activity_more_detail);
      sKeys.put("layout/common_item_movie_0", R.layout.common_item_movie);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/download_item_0", R.layout.download_item);
      sKeys.put("layout/fragment_download_dialog_0", R.layout.fragment_download_dialog);
      sKeys.put("layout/fragment_download_mgr_dialog_0", R.layout.fragment_download_mgr_dialog);
      sKeys.put("layout/fragment_share_dialog_0", R.layout.fragment_share_dialog);
      sKeys.put("layout/hall_activity_category_more_0", R.layout.hall_activity_category_more);
      sKeys.put("layout/hall_category_item_rank_0", R.layout.hall_category_item_rank);
      sKeys.put("layout/hall_item_rank_0", R.layout.hall_item_rank);
      sKeys.put("layout/hall_item_works_0", R.layout.hall_item_works);
      sKeys.put("layout/item_collection_video_0", R.layout.item_collection_video);
      sKeys.put("layout/item_list_share_0", R.layout.item_list_share);
      sKeys.put("layout/item_search_video_0", R.layout.item_search_video);
      sKeys.put("layout/item_watch_video_0", R.layout.item_watch_video);
      sKeys.put("layout/player_activity_online_0", R.layout.player_activity_online);
      sKeys.put("layout/player_activity_projection_0", R.layout.player_activity_projection);
      sKeys.put("layout/player_activity_store_0", R.layout.player_activity_store);
      sKeys.put("layout/player_devices_items_0", R.layout.player_devices_items);
    }
  }
}
