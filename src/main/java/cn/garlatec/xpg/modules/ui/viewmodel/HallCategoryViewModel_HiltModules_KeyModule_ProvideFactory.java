/*
 * Exposes HallCategoryViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String.
 * create always returns one shared instance held in a nested holder class, which is built the
 * first time that holder is loaded. get and the static provide both return the key after checking
 * it is non-null.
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
public final class HallCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HallCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HallCategoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HallCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HallCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
