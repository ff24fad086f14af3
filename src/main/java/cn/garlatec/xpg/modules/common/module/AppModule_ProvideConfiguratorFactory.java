/*
 * Supplies the Configurator through Dagger's Factory interface by calling AppModule.INSTANCE. One
 * shared factory instance serves every caller, while each get() asks the module again.
 */
package cn.garlatec.xpg.modules.common.module;

import cn.garlatec.xpg.modules.common.global.Configurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConfiguratorFactory
    implements Factory<Configurator> {
  @Override
  public Configurator get() {
    return provideConfigurator();
  }

  public static AppModule_ProvideConfiguratorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Configurator provideConfigurator() {
    // checkNotNullFromProvides throws if the module returns null, so a null Configurator never
    // gets injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigurator());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideConfiguratorFactory INSTANCE = new AppModule_ProvideConfiguratorFactory();
  }
}
