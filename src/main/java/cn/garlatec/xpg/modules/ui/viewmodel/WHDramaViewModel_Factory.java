/*
 * Creates WHDramaViewModel instances for Dagger, passing a UIApi from the stored provider to the
 * constructor. Nothing is injected after construction.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WHDramaViewModel_Factory implements Factory<WHDramaViewModel> {
  private final Provider<UIApi> mApiProvider;

  public WHDramaViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WHDramaViewModel get() {
    // Every call asks the provider for a UIApi and returns a new view model. Reuse of the UIApi
    // depends on the provider's scope.
    return newInstance(mApiProvider.get());
  }

  public static WHDramaViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new WHDramaViewModel_Factory(mApiProvider);
  }

  public static WHDramaViewModel newInstance(UIApi mApi) {
    return new WHDramaViewModel(mApi);
  }
}
