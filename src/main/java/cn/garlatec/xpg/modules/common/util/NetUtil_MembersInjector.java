/*
 * Performs NetUtil's field injection: injectMembers takes a client from the provider and passes it
 * to the static injectOkHttpClient, which NetUtil_Factory also calls directly.
 */
package cn.garlatec.xpg.modules.common.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetUtil_MembersInjector implements MembersInjector<NetUtil> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetUtil_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<NetUtil> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetUtil_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(NetUtil instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(NetUtil instance, OkHttpClient okHttpClient) {
    // Writes the protected field directly, which works because this class is in NetUtil's package.
    instance.okHttpClient = okHttpClient;
  }
}
