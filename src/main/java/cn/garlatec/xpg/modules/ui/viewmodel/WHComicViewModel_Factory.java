/*
 * Creates WHComicViewModel instances for Dagger by handing a UIApi from the stored provider to the
 * constructor. No field injection follows.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WHComicViewModel_Factory implements Factory<WHComicViewModel> {
  private final Provider<UIApi> mApiProvider;

  public WHComicViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WHComicViewModel get() {
    // Each call queries the provider again and builds a new view model. Whether the UIApi is
    // shared between them depends on how that provider is scoped.
    return newInstance(mApiProvider.get());
  }

  public static WHComicViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new WHComicViewModel_Factory(mApiProvider);
  }

  public static WHComicViewModel newInstance(UIApi mApi) {
    return new WHComicViewModel(mApi);
  }
}
