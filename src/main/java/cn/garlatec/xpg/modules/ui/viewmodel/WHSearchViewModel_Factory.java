/*
 * Creates WHSearchViewModel instances for Dagger from a UIApi supplied by the stored provider. The
 * constructor is the only injection step.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WHSearchViewModel_Factory implements Factory<WHSearchViewModel> {
  private final Provider<UIApi> mApiProvider;

  public WHSearchViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WHSearchViewModel get() {
    // The provider is queried and a new view model built on each call. Sharing of the UIApi
    // depends on the provider's scope.
    return newInstance(mApiProvider.get());
  }

  public static WHSearchViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new WHSearchViewModel_Factory(mApiProvider);
  }

  public static WHSearchViewModel newInstance(UIApi mApi) {
    return new WHSearchViewModel(mApi);
  }
}
