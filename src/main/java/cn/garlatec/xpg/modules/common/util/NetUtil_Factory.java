package cn.garlatec.xpg.modules.common.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetUtil_Factory implements Factory<NetUtil> {
  private final Provider<Context> cProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetUtil_Factory(Provider<Context> cProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.cProvider = cProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetUtil get() {
    NetUtil instance = newInstance(cProvider.get());
    NetUtil_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    return instance;
  }

  public static NetUtil_Factory create(Provider<Context> cProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetUtil_Factory(cProvider, okHttpClientProvider);
  }

  public static NetUtil newInstance(Context c) {
    return new NetUtil(c);
  }
}
