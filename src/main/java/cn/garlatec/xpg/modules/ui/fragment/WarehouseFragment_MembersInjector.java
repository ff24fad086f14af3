/*
 * Sets a WarehouseFragment's mApi field from a UIApi provider by implementing Dagger's
 * MembersInjector. The constructor and create only keep the provider. Nothing is fetched until
 * injectMembers runs, and that method delegates to the static injectMApi.
 */
package cn.garlatec.xpg.modules.ui.fragment;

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
public final class WarehouseFragment_MembersInjector implements MembersInjector<WarehouseFragment> {
  private final Provider<UIApi> mApiProvider;

  public WarehouseFragment_MembersInjector(Provider<UIApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<WarehouseFragment> create(Provider<UIApi> mApiProvider) {
    return new WarehouseFragment_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WarehouseFragment instance) {
    injectMApi(instance, mApiProvider.get());
  }

  // Writes the field directly, so mApi must stay visible from this package.
  public static void injectMApi(WarehouseFragment instance, UIApi mApi) {
    instance.mApi = mApi;
  }
}
