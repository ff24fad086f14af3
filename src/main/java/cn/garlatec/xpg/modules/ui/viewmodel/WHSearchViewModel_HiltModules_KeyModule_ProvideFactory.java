/*
 * Dagger factory returning the WHSearchViewModel key string from KeyModule. All three methods lead
 * to the same constant.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WHSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WHSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM's lazy initialization of the holder class yields one shared factory, created on the
    // first call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from KeyModule.provide() with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WHSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WHSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WHSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
