/*
 * Builds LoginViewModel instances for Dagger, each from a UIApi fetched from the stored provider
 * on every get call. The static newInstance holds the construction step. Callers with a UIApi in
 * hand can call newInstance directly.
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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UIApi> mApiProvider;

  public LoginViewModel_Factory(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(mApiProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UIApi> mApiProvider) {
    return new LoginViewModel_Factory(mApiProvider);
  }

  public static LoginViewModel newInstance(UIApi mApi) {
    return new LoginViewModel(mApi);
  }
}
