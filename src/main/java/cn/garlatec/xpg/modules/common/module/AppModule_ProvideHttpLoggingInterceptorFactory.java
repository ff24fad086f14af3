/*
 * Builds an HttpLoggingInterceptor for Dagger. On each get() it takes a Configurator from the
 * injected provider and passes it to AppModule.INSTANCE.provideHttpLoggingInterceptor, so the
 * interceptor is set up from whatever Configurator the graph supplies.
 */
package cn.garlatec.xpg.modules.common.module;

import cn.garlatec.xpg.modules.common.global.Configurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final Provider<Configurator> configuratorProvider;

  public AppModule_ProvideHttpLoggingInterceptorFactory(
      Provider<Configurator> configuratorProvider) {
    this.configuratorProvider = configuratorProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Fetches the Configurator here rather than in the constructor, so that dependency is resolved
    // only when an interceptor is actually requested.
    return provideHttpLoggingInterceptor(configuratorProvider.get());
  }

  public static AppModule_ProvideHttpLoggingInterceptorFactory create(
      Provider<Configurator> configuratorProvider) {
    return new AppModule_ProvideHttpLoggingInterceptorFactory(configuratorProvider);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(
      Configurator configurator) {
    // A null interceptor from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpLoggingInterceptor(configurator));
  }
}
