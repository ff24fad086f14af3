/*
 * Fills a PersonFragment's netUtil and mApi fields from two providers by implementing Dagger's
 * MembersInjector. The constructor and create only store the providers. injectMembers pulls one
 * value from each provider on every call and hands it to a static setter. Callers that already
 * hold the values can use the static setters directly.
 */
package cn.garlatec.xpg.modules.ui.fragment;

import cn.garlatec.xpg.modules.common.util.NetUtil;
import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<NetUtil> netUtilProvider;

  private final Provider<UIApi> mApiProvider;

  public PersonFragment_MembersInjector(Provider<NetUtil> netUtilProvider,
      Provider<UIApi> mApiProvider) {
    this.netUtilProvider = netUtilProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PersonFragment> create(Provider<NetUtil> netUtilProvider,
      Provider<UIApi> mApiProvider) {
    return new PersonFragment_MembersInjector(netUtilProvider, mApiProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    // Each call asks the provider again, so whether fragments share one NetUtil depends on how
    // that provider is scoped.
    injectNetUtil(instance, netUtilProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  // Assigns the field directly, so netUtil and mApi must stay accessible from this package.
  public static void injectNetUtil(PersonFragment instance, NetUtil netUtil) {
    instance.netUtil = netUtil;
  }

  public static void injectMApi(PersonFragment instance, UIApi mApi) {
    instance.mApi = mApi;
  }
}
