/*
 * Builds PlayerOnlineViewModel instances for Dagger, each from a UIApi pulled out of the stored
 * provider when get runs. The static newInstance performs the construction. Callers that already
 * hold a UIApi can call newInstance without going through the provider.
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
public final class PlayerOnlineViewModel_Factory implements Factory<PlayerOnlineViewModel> {
  private final Provider<UIApi> mApiProvider;

  public PlayerOnlineViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PlayerOnlineViewModel get() {
    return newInstance(mApiProvider.get());
  }

  public static PlayerOnlineViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new PlayerOnlineViewModel_Factory(mApiProvider);
  }

  public static PlayerOnlineViewModel newInstance(UIApi mApi) {
    return new PlayerOnlineViewModel(mApi);
  }
}
