/*
 * Registers WHDramaViewModel with Dagger. BindsModule inserts it into a ViewModel map under its
 * fully qualified class name, and KeyModule contributes that same name to a set of strings. The
 * name appears in both places and must be changed in both.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WHDramaViewModel_HiltModules {
  private WHDramaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.garlatec.xpg.modules.ui.viewmodel.WHDramaViewModel")
    public abstract ViewModel binds(WHDramaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cn.garlatec.xpg.modules.ui.viewmodel.WHDramaViewModel";
    }
  }
}
