/*
 * Dagger factory for the class-name string that KeyModule contributes to the key set. get(),
 * create() and provide() all lead to that one constant.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserReferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserReferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes the holder class on first access, so a single shared factory is created
    // lazily and returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide() ever returns
    // null.
    return Preconditions.checkNotNullFromProvides(UserReferViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserReferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserReferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
