/*
 * Produces WHCommonListViewModel objects for Dagger. Each one is constructed with a UIApi obtained
 * from the provider held since the factory was created, and no further members are injected.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WHCommonListViewModel_Factory implements Factory<WHCommonListViewModel> {
  private final Provider<UIApi> mApiProvider;

  public WHCommonListViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WHCommonListViewModel get() {
    // A fresh view model is built on every call, and the provider is asked for a UIApi each time
    // rather than once at factory creation.
    return newInstance(mApiProvider.get());
  }

  public static WHCommonListViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new WHCommonListViewModel_Factory(mApiProvider);
  }

  public static WHCommonListViewModel newInstance(UIApi mApi) {
    return new WHCommonListViewModel(mApi);
  }
}
