/*
 * Fills PlayerActivityOnlineBinding's views from an 18-slot view array and writes a Movie's fields
 * into five text views. Slot 0 is the root and slots 1 to 5 are the text views with expressions;
 * slots 6 to 17 are located by id. Those id-located views go to the superclass, and the text views
 * stay private here. setMovie stores the movie, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 and runs from the constructor, so the first bind happens even without
 * a movie. executeBindings reads every movie field at once, builds the labelled and joined
 * strings, and sets all five texts whenever either bit is set.
 */
package cn.garlatec.xpg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlayerActivityOnlineBindingImpl extends PlayerActivityOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 6 to 17 here must match the indices the private constructor reads back;
        // renumbering one side without the other would hand a view the wrong role.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garlatec.xpg.R.id.mVideoBackground, 6);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.mPlayer, 7);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.btn_desc, 8);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.btn_download, 9);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.btn_projection, 10);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.btn_share, 11);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.btn_collecion, 12);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.tv_collection, 13);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.mSelectionList, 14);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.mEpCategoryList, 15);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.mRecyclerViewList, 16);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.mRecyclerView, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public PlayerActivityOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count (0 to 17); mapBindings fills each slot by walking root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PlayerActivityOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order is not slot order: btnCollecion is slot 12 and btnDesc
        // slot 8, following sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (cn.garlatec.xpg.modules.player.IjkVideoView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            );
        // Slots 0 to 5 are the root and the five text views; their mapping tags are cleared once
        // captured.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first bind is scheduled here, so with no movie the texts already show the null-movie
        // values traced in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything"; together with the movie bit 0x1 it forms the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones start value held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the movie's variable id; any other id returns false so the caller knows it was not
        // handled here.
        if (5 == variableId) {
            setMovie((cn.garlatec.xpg.modules.common.model.Movie) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMovie(@Nullable cn.garlatec.xpg.modules.common.model.Movie Movie) {
        // The field is written before the flag, so the bind pass that clears the flag sees the new
        // movie.
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass tracks no observable fields (count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets a setMovie during this pass set a
            // fresh bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMovieArea = null;
        java.lang.String mMovieClassName = null;
        java.lang.String mMovieName = null;
        java.lang.String mMovieContent = null;
        // The local copy keeps one movie for the whole pass even if setMovie runs concurrently.
        cn.garlatec.xpg.modules.common.model.Movie mMovie = this.mMovie;
        int mMovieYear = 0;
        java.lang.String mMovieActor = null;
        java.lang.String mMovieDirector = null;
        java.lang.String MovieActorMovieStar = null;
        java.lang.String MovieDirectorMovieDirector = null;
        java.lang.String StringValueOfMovieYear = null;
        java.lang.String StringBuilderMovieYearBuilderMovieArea = null;
        java.lang.String StringBuilderMovieYearBuilderMovieAreaBuilderMovieClassName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null movie every string stays null and the year stays 0.
                if (mMovie != null) {
                    // read mMovie.area
                    mMovieArea = mMovie.getArea();
                    // read mMovie.className
                    mMovieClassName = mMovie.getClassName();
                    // read mMovie.name
                    mMovieName = mMovie.getName();
                    // read mMovie.content
                    mMovieContent = mMovie.getContent();
                    // read mMovie.actor
                    mMovieActor = mMovie.getActor();
                    // read mMovie.director
                    mMovieDirector = mMovie.getDirector();
                    // read mMovie.year
                    mMovieYear = mMovie.getYear();
                }
            if((dirtyFlags & 0x3L) != 0) {
                    // read "主演:" + mMovie.actor
                    MovieActorMovieStar = "主演:" + mMovieActor;
                    // read "导演:" + mMovie.director
                    MovieDirectorMovieDirector = "导演:" + mMovieDirector;
                    // read String.valueOf(mMovie.year)
                    StringValueOfMovieYear = String.valueOf(mMovieYear);
                    // read (String.valueOf(mMovie.year) + (" / ")) + (mMovie.area)
                    StringBuilderMovieYearBuilderMovieArea = (StringValueOfMovieYear + (" / ")) + (mMovieArea);
                    // read (((String.valueOf(mMovie.year) + (" / ")) + (mMovie.area)) + (" / ")) + (mMovie.className)
                    StringBuilderMovieYearBuilderMovieAreaBuilderMovieClassName = (StringBuilderMovieYearBuilderMovieArea + (" / ")) + (mMovieClassName);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both bits lead to the same update: name, year line, content, director line and actor
            // line go to text views 1 to 5 in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mMovieName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, StringBuilderMovieYearBuilderMovieAreaBuilderMovieClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMovieContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, MovieDirectorMovieDirector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, MovieActorMovieStar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
