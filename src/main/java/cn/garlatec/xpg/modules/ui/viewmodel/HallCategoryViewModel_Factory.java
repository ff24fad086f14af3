/*
 * Builds HallCategoryViewModel instances for Dagger, each from a UIApi fetched from the stored
 * provider at get time. The static newInstance performs the actual construction. Callers that
 * already hold a UIApi can call newInstance without going through the provider.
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
public final class HallCategoryViewModel_Factory implements Factory<HallCategoryViewModel> {
  private final Provider<UIApi> mApiProvider;

  public HallCategoryViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public HallCategoryViewModel get() {
    return newInstance(mApiProvider.get());
  }

  public static HallCategoryViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new HallCategoryViewModel_Factory(mApiProvider);
  }

  public static HallCategoryViewModel newInstance(UIApi mApi) {
    return new HallCategoryViewModel(mApi);
  }
}
