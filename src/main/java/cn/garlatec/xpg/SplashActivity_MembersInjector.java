/*
 * Dagger MembersInjector that fills the mConfigurator and netutil fields of a SplashActivity. It
 * stores one Provider per field. injectMembers asks each provider for a value and hands it to a
 * static setter, Configurator first, then NetUtil.
 */
package cn.garlatec.xpg;

import cn.garlatec.xpg.modules.common.global.Configurator;
import cn.garlatec.xpg.modules.common.util.NetUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Configurator> mConfiguratorProvider;

  private final Provider<NetUtil> netutilProvider;

  public SplashActivity_MembersInjector(Provider<Configurator> mConfiguratorProvider,
      Provider<NetUtil> netutilProvider) {
    this.mConfiguratorProvider = mConfiguratorProvider;
    this.netutilProvider = netutilProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Configurator> mConfiguratorProvider, Provider<NetUtil> netutilProvider) {
    return new SplashActivity_MembersInjector(mConfiguratorProvider, netutilProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get() is called on each injection, so whether activities share the same instances depends on
    // how the providers are scoped.
    injectMConfigurator(instance, mConfiguratorProvider.get());
    injectNetutil(instance, netutilProvider.get());
  }

  public static void injectMConfigurator(SplashActivity instance, Configurator mConfigurator) {
    instance.mConfigurator = mConfigurator;
  }

  public static void injectNetutil(SplashActivity instance, NetUtil netutil) {
    instance.netutil = netutil;
  }
}
