/*
 * Registers DownloadViewModel through two Dagger modules. BindsModule puts the view model into a
 * string-keyed ViewModel map under its fully qualified class name. KeyModule adds that same name
 * to a string set. Both classes have private constructors and exist only as module declarations.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadViewModel_HiltModules {
  private DownloadViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.garlatec.xpg.modules.ui.viewmodel.DownloadViewModel")
    public abstract ViewModel binds(DownloadViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cn.garlatec.xpg.modules.ui.viewmodel.DownloadViewModel";
    }
  }
}
