/*
 * Fills the netUtil field of an existing UserReferViewModel. It can do this through injectMembers
 * with the stored NetUtil provider, or through the static injectNetUtil, which the factory calls
 * right after construction.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.common.util.NetUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserReferViewModel_MembersInjector implements MembersInjector<UserReferViewModel> {
  private final Provider<NetUtil> netUtilProvider;

  public UserReferViewModel_MembersInjector(Provider<NetUtil> netUtilProvider) {
    this.netUtilProvider = netUtilProvider;
  }

  public static MembersInjector<UserReferViewModel> create(Provider<NetUtil> netUtilProvider) {
    return new UserReferViewModel_MembersInjector(netUtilProvider);
  }

  @Override
  public void injectMembers(UserReferViewModel instance) {
    injectNetUtil(instance, netUtilProvider.get());
  }

  public static void injectNetUtil(UserReferViewModel instance, NetUtil netUtil) {
    // This is a direct field write from the same package, so netUtil must not become private. Any
    // value already in the field is overwritten.
    instance.netUtil = netUtil;
  }
}
