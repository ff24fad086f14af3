/*
 * Builds HomeViewModel instances for Dagger from a SavedStateHandle and a Configurator, each taken
 * from its own provider. The factory holds only the two providers. Every get call fetches both
 * values and hands them to the static newInstance. Callers that already hold a handle and a
 * configurator can use newInstance directly.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import cn.garlatec.xpg.modules.common.global.Configurator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Configurator> mConfiguratorProvider;

  public HomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Configurator> mConfiguratorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mConfiguratorProvider = mConfiguratorProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates the arguments left to right, so the handle is fetched before the configurator
    // on each call.
    return newInstance(savedStateHandleProvider.get(), mConfiguratorProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Configurator> mConfiguratorProvider) {
    return new HomeViewModel_Factory(savedStateHandleProvider, mConfiguratorProvider);
  }

  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle,
      Configurator mConfigurator) {
    return new HomeViewModel(savedStateHandle, mConfigurator);
  }
}
