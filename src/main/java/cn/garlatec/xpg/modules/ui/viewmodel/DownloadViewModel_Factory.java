/*
 * Builds DownloadViewModel instances for Dagger, each from a UIApi pulled out of the stored
 * provider. get and the static newInstance share the construction step. newInstance also lets a
 * caller build the view model with a UIApi it already holds, bypassing the provider.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<UIApi> mApiProvider;

  public DownloadViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public DownloadViewModel get() {
    return newInstance(mApiProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new DownloadViewModel_Factory(mApiProvider);
  }

  public static DownloadViewModel newInstance(UIApi mApi) {
    return new DownloadViewModel(mApi);
  }
}
