/*
 * Builds HallViewModel instances for Dagger from a UIApi that is fetched from the stored provider
 * on every get call. Construction lives in the static newInstance, which callers holding a UIApi
 * can invoke directly without the provider.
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
public final class HallViewModel_Factory implements Factory<HallViewModel> {
  private final Provider<UIApi> mApiProvider;

  public HallViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HallViewModel get() {
    return newInstance(mApiProvider.get());
  }

  public static HallViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new HallViewModel_Factory(mApiProvider);
  }

  public static HallViewModel newInstance(UIApi mApi) {
    return new HallViewModel(mApi);
  }
}
