/*
 * Builds the app's object graph once, in the constructor, as a chain of providers. The chain runs
 * from the Configurator through the logging interceptor, the OkHttpClient and Retrofit to the
 * UIApi service, and DoubleCheck memoizes each link, so every caller shares one instance of each.
 * Three kinds of caller read it afterwards: configurator() for the shared settings object, inject
 * for each activity or fragment as App creates it, and viewModelFactory for screens that need view
 * models. NetUtil and the view models sit outside that cache and go through their factories on
 * each request.
 */
package cn.garlatec.xpg;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import cn.garlatec.xpg.modules.common.global.Configurator;
import cn.garlatec.xpg.modules.common.module.AppModule_ProvideConfiguratorFactory;
import cn.garlatec.xpg.modules.common.module.AppModule_ProvideHttpLoggingInterceptorFactory;
import cn.garlatec.xpg.modules.common.module.AppModule_ProvideOkHttpClientFactory;
import cn.garlatec.xpg.modules.common.module.AppModule_ProvideRetrofitFactory;
import cn.garlatec.xpg.modules.common.util.NetUtil;
import cn.garlatec.xpg.modules.common.util.NetUtil_Factory;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.api.UIApi;
import cn.garlatec.xpg.modules.ui.fragment.DownloadFragment;
import cn.garlatec.xpg.modules.ui.fragment.DownloadFragment_GeneratedInjector;
import cn.garlatec.xpg.modules.ui.fragment.HallFragment;
import cn.garlatec.xpg.modules.ui.fragment.HallFragment_GeneratedInjector;
import cn.garlatec.xpg.modules.ui.fragment.PersonFragment;
import cn.garlatec.xpg.modules.ui.fragment.PersonFragment_GeneratedInjector;
import cn.garlatec.xpg.modules.ui.fragment.PersonFragment_MembersInjector;
import cn.garlatec.xpg.modules.ui.fragment.WHComicFragment;
import cn.garlatec.xpg.modules.ui.fragment.WHComicFragment_GeneratedInjector;
import cn.garlatec.xpg.modules.ui.fragment.WHDramaFragment;
import cn.garlatec.xpg.modules.ui.fragment.WHDramaFragment_GeneratedInjector;
import cn.garlatec.xpg.modules.ui.fragment.WHMovieFragment;
import cn.garlatec.xpg.modules.ui.fragment.WHMovieFragment_GeneratedInjector;
import cn.garlatec.xpg.modules.ui.fragment.WHVarietyFragment;
import cn.garlatec.xpg.modules.ui.fragment.WHVarietyFragment_GeneratedInjector;
import cn.garlatec.xpg.modules.ui.fragment.WarehouseFragment;
import cn.garlatec.xpg.modules.ui.fragment.WarehouseFragment_GeneratedInjector;
import cn.garlatec.xpg.modules.ui.fragment.WarehouseFragment_MembersInjector;
import cn.garlatec.xpg.modules.ui.module.UIServiceModule_UiServiceFactory;
import cn.garlatec.xpg.modules.ui.viewmodel.*;

import dagger.internal.DoubleCheck;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The app's singleton component, in the form Hilt generates: what AppModule and UIServiceModule
 * mark @Singleton is made once, on first use; the entry points' fields and the view models come
 * from their committed factories and injectors.
 */
public final class AppComponent implements SplashActivity_GeneratedInjector,
    DownloadFragment_GeneratedInjector, HallFragment_GeneratedInjector,
    PersonFragment_GeneratedInjector, WHComicFragment_GeneratedInjector,
    WHDramaFragment_GeneratedInjector, WHMovieFragment_GeneratedInjector,
    WHVarietyFragment_GeneratedInjector, WarehouseFragment_GeneratedInjector {
  /**
   * Returns the Application passed to the constructor on every get; NetUtil's factory receives it
   * as its Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * Besides feeding the interceptor and Retrofit, this is read directly by configurator(), the
   * SplashActivity injector and HomeViewModel's factory.
   */
  private final Provider<Configurator> provideConfiguratorProvider;

  private final Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Shared by Retrofit and NetUtil, so both go through the same client and logging interceptor.
   */
  private final Provider<OkHttpClient> provideOkHttpClientProvider;

  private final Provider<Retrofit> provideRetrofitProvider;

  /**
   * Built from the memoized Retrofit; HomeActivity, PersonFragment, WarehouseFragment and most
   * view models all receive this one UIApi instance.
   */
  private final Provider<UIApi> uiServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no NetUtil of its own; each get goes to
   * NetUtil_Factory with the shared Context and OkHttpClient.
   */
  private final Provider<NetUtil> netUtilProvider;

  /**
   * Each provider must be assigned after the ones it is handed, because a factory receives the
   * field's value at this point, and Java rejects reading a blank final field before it is
   * assigned. No line here calls get, so building the component creates none of the objects; the
   * first configurator() or inject call does.
   */
  public AppComponent(Application application) {
    this.contextProvider = () -> application;
    // DoubleCheck makes the Configurator on the first get and returns that same object afterwards;
    // two configurator() calls, for example, yield one instance.
    this.provideConfiguratorProvider = DoubleCheck.provider(AppModule_ProvideConfiguratorFactory.create());
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(AppModule_ProvideHttpLoggingInterceptorFactory.create(provideConfiguratorProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(provideHttpLoggingInterceptorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider, provideConfiguratorProvider));
    this.uiServiceProvider = DoubleCheck.provider(UIServiceModule_UiServiceFactory.create(provideRetrofitProvider));
    this.netUtilProvider = NetUtil_Factory.create(contextProvider, provideOkHttpClientProvider);
  }

  /**
   * Only the first call creates the Configurator; later calls return the cached one.
   */
  public Configurator configurator() {
    return provideConfiguratorProvider.get();
  }

  /**
   * Fills the injected fields of an activity or fragment that the app declares an entry point.
   */
  public void inject(Object instance) {
    // Branches are tried in order and the first instanceof match wins, so a subclass of one of
    // these types is injected as that type. App passes each activity before its onCreate and each
    // fragment before it attaches, so objects matching no branch, and null, pass through with no
    // effect. HomeActivity's two fields are assigned directly from another package, which needs
    // uiApi and netUtil to be public.
    if (instance instanceof SplashActivity) {
      injectSplashActivity((SplashActivity) instance);
    } else if (instance instanceof HomeActivity) {
      ((HomeActivity) instance).uiApi = uiServiceProvider.get();
      ((HomeActivity) instance).netUtil = netUtilProvider.get();
    } else if (instance instanceof DownloadFragment) {
      injectDownloadFragment((DownloadFragment) instance);
    } else if (instance instanceof HallFragment) {
      injectHallFragment((HallFragment) instance);
    } else if (instance instanceof PersonFragment) {
      injectPersonFragment((PersonFragment) instance);
    } else if (instance instanceof WHComicFragment) {
      injectWHComicFragment((WHComicFragment) instance);
    } else if (instance instanceof WHDramaFragment) {
      injectWHDramaFragment((WHDramaFragment) instance);
    } else if (instance instanceof WHMovieFragment) {
      injectWHMovieFragment((WHMovieFragment) instance);
    } else if (instance instanceof WHVarietyFragment) {
      injectWHVarietyFragment((WHVarietyFragment) instance);
    } else if (instance instanceof WarehouseFragment) {
      injectWarehouseFragment((WarehouseFragment) instance);
    }
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    // A new members injector is made on each call; it fills the activity with the shared
    // Configurator and a NetUtil from netUtilProvider.
    SplashActivity_MembersInjector.create(provideConfiguratorProvider, netUtilProvider).injectMembers(splashActivity);
  }

  /**
   * DownloadFragment gets nothing from this component; the method exists because its injector
   * interface declares it.
   */
  @Override
  public void injectDownloadFragment(DownloadFragment downloadFragment) {
  }

  /**
   * HallFragment, like the WH fragments below, receives no fields here.
   */
  @Override
  public void injectHallFragment(HallFragment hallFragment) {
  }

  @Override
  public void injectPersonFragment(PersonFragment personFragment) {
    // Supplies a NetUtil from its factory and the shared UIApi.
    PersonFragment_MembersInjector.create(netUtilProvider, uiServiceProvider).injectMembers(personFragment);
  }

  @Override
  public void injectWHComicFragment(WHComicFragment wHComicFragment) {
  }

  @Override
  public void injectWHDramaFragment(WHDramaFragment wHDramaFragment) {
  }

  @Override
  public void injectWHMovieFragment(WHMovieFragment wHMovieFragment) {
  }

  @Override
  public void injectWHVarietyFragment(WHVarietyFragment wHVarietyFragment) {
  }

  @Override
  public void injectWarehouseFragment(WarehouseFragment warehouseFragment) {
    // Only the shared UIApi is supplied to this fragment.
    WarehouseFragment_MembersInjector.create(uiServiceProvider).injectMembers(warehouseFragment);
  }

  /**
   * Makes the owner's view models through their factories, keyed as the Hilt modules key them;
   * each gets the owner's SavedStateHandle where it asks for one.
   */
  public ViewModelProvider.Factory viewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs) {
    // AbstractSavedStateViewModelFactory calls create for each view model it has to make and
    // passes a SavedStateHandle built from the owner's saved state and defaultArgs.
    return new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
      @Override
      @SuppressWarnings("unchecked")
      protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // Lookup is by binary class name, so each KeyModule key must equal that name; a class
        // missing from the map, including a subclass of a listed one, finds nothing.
        Provider<? extends ViewModel> provider = viewModelProviders(handle).get(modelClass.getName());
        if (provider == null) {
          // An unknown view model class fails with an exception instead of handing
          // ViewModelProvider a null.
          throw new IllegalArgumentException("No factory for " + modelClass.getName());
        }
        // The unchecked cast holds because each key is paired with the factory for its own class.
        return (T) provider.get();
      }
    };
  }

  /**
   * Builds a fresh map of fifteen factories on each call, so HomeViewModel's lambda captures the
   * handle of the view model being made right now.
   */
  private Map<String, Provider<? extends ViewModel>> viewModelProviders(SavedStateHandle handle) {
    Map<String, Provider<? extends ViewModel>> map = new HashMap<>();
    map.put(DownloadViewModel_HiltModules.KeyModule.provide(), DownloadViewModel_Factory.create(uiServiceProvider));
    map.put(HallCategoryViewModel_HiltModules.KeyModule.provide(), HallCategoryViewModel_Factory.create(uiServiceProvider));
    map.put(HallViewModel_HiltModules.KeyModule.provide(), HallViewModel_Factory.create(uiServiceProvider));
    // HomeViewModel alone takes the SavedStateHandle, wrapped as a provider that always returns
    // this one handle.
    map.put(HomeViewModel_HiltModules.KeyModule.provide(), HomeViewModel_Factory.create(() -> handle, provideConfiguratorProvider));
    map.put(LoginViewModel_HiltModules.KeyModule.provide(), LoginViewModel_Factory.create(uiServiceProvider));
    map.put(PlayerOnlineViewModel_HiltModules.KeyModule.provide(), PlayerOnlineViewModel_Factory.create(uiServiceProvider));
    map.put(PlayerStoreViewModel_HiltModules.KeyModule.provide(), PlayerStoreViewModel_Factory.create(uiServiceProvider));
    // UserReferViewModel is the only view model that also receives a NetUtil.
    map.put(UserReferViewModel_HiltModules.KeyModule.provide(), UserReferViewModel_Factory.create(uiServiceProvider, netUtilProvider));
    map.put(WHComicViewModel_HiltModules.KeyModule.provide(), WHComicViewModel_Factory.create(uiServiceProvider));
    map.put(WHCommonListViewModel_HiltModules.KeyModule.provide(), WHCommonListViewModel_Factory.create(uiServiceProvider));
    map.put(WHDramaViewModel_HiltModules.KeyModule.provide(), WHDramaViewModel_Factory.create(uiServiceProvider));
    map.put(WHMovieViewModel_HiltModules.KeyModule.provide(), WHMovieViewModel_Factory.create(uiServiceProvider));
    map.put(WHSearchViewModel_HiltModules.KeyModule.provide(), WHSearchViewModel_Factory.create(uiServiceProvider));
    map.put(WHVarietyViewModel_HiltModules.KeyModule.provide(), WHVarietyViewModel_Factory.create(uiServiceProvider));
    map.put(WebViewModel_HiltModules.KeyModule.provide(), WebViewModel_Factory.create(uiServiceProvider));
    return map;
  }
}
