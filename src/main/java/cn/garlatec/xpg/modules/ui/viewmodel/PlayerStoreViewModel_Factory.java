/*
 * Builds PlayerStoreViewModel instances for Dagger, each from a UIApi fetched from the stored
 * provider whenever get is called. The static newInstance holds the construction step. Callers
 * that already hold a UIApi can call newInstance without going through the provider.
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
public final class PlayerStoreViewModel_Factory implements Factory<PlayerStoreViewModel> {
  private final Provider<UIApi> mApiProvider;

  public PlayerStoreViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PlayerStoreViewModel get() {
    return newInstance(mApiProvider.get());
  }

  public static PlayerStoreViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new PlayerStoreViewModel_Factory(mApiProvider);
  }

  public static PlayerStoreViewModel newInstance(UIApi mApi) {
    return new PlayerStoreViewModel(mApi);
  }
}
