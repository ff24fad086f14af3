/*
 * Lets Dagger inject UIApi by having the shared Retrofit instance build its implementation.
 */
package cn.garlatec.xpg.modules.ui.module

import cn.garlatec.xpg.modules.ui.api.UIApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
object UIServiceModule {

    /**
     * One instance is reused within the singleton component.
     */
    @Singleton
    @Provides
    fun uiService(retrofit: Retrofit): UIApi = retrofit.create(UIApi::class.java)
}
