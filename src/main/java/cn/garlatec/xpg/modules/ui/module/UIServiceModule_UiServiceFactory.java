/*
 * Supplies UIApi instances by passing a Retrofit taken from its provider to
 * UIServiceModule.INSTANCE.uiService. get defers to the static uiService, which checks the
 * module's result for null before returning it. A new Retrofit is requested on every get.
 */
package cn.garlatec.xpg.modules.ui.module;

import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIServiceModule_UiServiceFactory implements Factory<UIApi> {
  private final Provider<Retrofit> retrofitProvider;

  public UIServiceModule_UiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UIApi get() {
    return uiService(retrofitProvider.get());
  }

  public static UIServiceModule_UiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new UIServiceModule_UiServiceFactory(retrofitProvider);
  }

  public static UIApi uiService(Retrofit retrofit) {
    // Dagger's Preconditions throws here if the module method returns null, so a null UIApi never
    // reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(UIServiceModule.INSTANCE.uiService(retrofit));
  }
}
