/*
 * Produces a Retrofit instance by taking an OkHttpClient and a Configurator from two injected
 * providers and handing both to AppModule.INSTANCE.provideRetrofit. Unlike the Configurator
 * factory, create() returns a new factory object each time.
 */
package cn.garlatec.xpg.modules.common.module;

import cn.garlatec.xpg.modules.common.global.Configurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Configurator> configuratorProvider;

  public AppModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Configurator> configuratorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.configuratorProvider = configuratorProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on every get(): the client first, then the configurator, in
    // the order of provideRetrofit's parameters.
    return provideRetrofit(okHttpClientProvider.get(), configuratorProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Configurator> configuratorProvider) {
    return new AppModule_ProvideRetrofitFactory(okHttpClientProvider, configuratorProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Configurator configurator) {
    // If the module returns null, checkNotNullFromProvides throws rather than passing a null
    // Retrofit on to its dependents.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(okHttpClient, configurator));
  }
}
