/*
 * Creates WebViewModel instances for Dagger by passing a UIApi from the stored provider to the
 * constructor. There is no field injection.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<UIApi> mApiProvider;

  public WebViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WebViewModel get() {
    // A new view model is returned per call. Whether the UIApi is shared depends on the provider's
    // scope.
    return newInstance(mApiProvider.get());
  }

  public static WebViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new WebViewModel_Factory(mApiProvider);
  }

  public static WebViewModel newInstance(UIApi mApi) {
    return new WebViewModel(mApi);
  }
}
