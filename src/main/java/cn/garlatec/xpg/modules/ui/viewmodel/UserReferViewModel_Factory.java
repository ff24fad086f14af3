/*
 * Builds UserReferViewModel instances for Dagger. The constructor receives a UIApi, and the
 * NetUtil field is then filled through UserReferViewModel_MembersInjector. Both providers are
 * stored at construction and each is queried once per get() call.
 */
package cn.garlatec.xpg.modules.ui.viewmodel;

import cn.garlatec.xpg.modules.common.util.NetUtil;
import cn.garlatec.xpg.modules.ui.api.UIApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserReferViewModel_Factory implements Factory<UserReferViewModel> {
  private final Provider<UIApi> mApiProvider;

  private final Provider<NetUtil> netUtilProvider;

  public UserReferViewModel_Factory(Provider<UIApi> mApiProvider,
      Provider<NetUtil> netUtilProvider) {
    this.mApiProvider = mApiProvider;
    this.netUtilProvider = netUtilProvider;
  }

  @Override
  public UserReferViewModel get() {
    // Construction comes before field injection, so netUtil is still unset while the
    // UserReferViewModel constructor runs and cannot be read there.
    UserReferViewModel instance = newInstance(mApiProvider.get());
    UserReferViewModel_MembersInjector.injectNetUtil(instance, netUtilProvider.get());
    return instance;
  }

  public static UserReferViewModel_Factory create(Provider<UIApi> mApiProvider,
      Provider<NetUtil> netUtilProvider) {
    return new UserReferViewModel_Factory(mApiProvider, netUtilProvider);
  }

  /**
   * This static path takes no NetUtil and leaves netUtil unset, so a caller using it directly must
   * inject that field afterwards.
   */
  public static UserReferViewModel newInstance(UIApi mApi) {
    return new UserReferViewModel(mApi);
  }
}
