/*
 * Builds WHMovieViewModel instances for Dagger by giving each constructor call a UIApi from the
 * stored provider. No member injection follows.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WHMovieViewModel_Factory implements Factory<WHMovieViewModel> {
  private final Provider<UIApi> mApiProvider;

  public WHMovieViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WHMovieViewModel get() {
    // A new view model is constructed per call. Whether the UIApi is the same object each time is
    // decided by the provider's scope.
    return newInstance(mApiProvider.get());
  }

  public static WHMovieViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new WHMovieViewModel_Factory(mApiProvider);
  }

  public static WHMovieViewModel newInstance(UIApi mApi) {
    return new WHMovieViewModel(mApi);
  }
}
