/*
 * Registers PlayerOnlineViewModel through two Dagger modules. BindsModule binds the view model
 * into a ViewModel map keyed by its fully qualified class name. KeyModule contributes the same
 * string to a set of keys. The private constructors leave both usable only as module declarations.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerOnlineViewModel_HiltModules {
  private PlayerOnlineViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.garlatec.xpg.modules.ui.viewmodel.PlayerOnlineViewModel")
    public abstract ViewModel binds(PlayerOnlineViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cn.garlatec.xpg.modules.ui.viewmodel.PlayerOnlineViewModel";
    }
  }
}
