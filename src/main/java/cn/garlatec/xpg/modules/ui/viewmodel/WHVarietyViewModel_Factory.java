/*
 * Produces WHVarietyViewModel instances for Dagger. Each is constructed with a UIApi obtained from
 * the provider stored at factory creation, and no fields are injected afterwards.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WHVarietyViewModel_Factory implements Factory<WHVarietyViewModel> {
  private final Provider<UIApi> mApiProvider;

  public WHVarietyViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WHVarietyViewModel get() {
    // Each call builds a new view model after asking the provider for a UIApi. Whether that UIApi
    // is reused depends on the provider's scope.
    return newInstance(mApiProvider.get());
  }

  public static WHVarietyViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new WHVarietyViewModel_Factory(mApiProvider);
  }

  public static WHVarietyViewModel newInstance(UIApi mApi) {
    return new WHVarietyViewModel(mApi);
  }
}
