/*
 * Creates NetUtil for Dagger. get() calls the constructor with the provided Context and then sets
 * okHttpClient through NetUtil_MembersInjector. Calling newInstance alone skips that second step
 * and leaves the client null.
 */
package cn.garlatec.xpg.modules.common.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetUtil_Factory implements Factory<NetUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetUtil_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetUtil get() {
    // Each call draws fresh values from both providers, so whether instances share a client
    // depends on those providers.
    NetUtil instance = newInstance(contextProvider.get());
    NetUtil_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    return instance;
  }

  public static NetUtil_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetUtil_Factory(contextProvider, okHttpClientProvider);
  }

  public static NetUtil newInstance(Context context) {
    return new NetUtil(context);
  }
}
