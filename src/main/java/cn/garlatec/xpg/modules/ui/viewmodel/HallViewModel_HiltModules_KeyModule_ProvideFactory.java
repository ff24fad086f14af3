/*
 * Wraps HallViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. Every create
 * call returns the single instance in the nested holder, which is built when the holder class
 * first loads. get and the static provide return the key, rejecting null.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
