/*
 * Supplies app-wide objects to a Dagger graph: a Configurator, an HTTP logging interceptor set to
 * body level, an OkHttpClient and a Retrofit instance. Dagger links these providers by parameter
 * type, so Retrofit is built from the provided client and Configurator. Each provider is
 * @Singleton, so a component with that scope creates each object only once.
 */
package cn.garlatec.xpg.modules.common.module

import cn.garlatec.xpg.modules.common.global.ConfigKeys
import cn.garlatec.xpg.modules.common.global.Configurator

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app-wide configurator, HTTP client and Retrofit.
 */
@Module
object AppModule {

    /**
     * Inject Global Client Of Configurator
     */
    @Singleton
    @Provides
    fun provideConfigurator(): Configurator {
        return Configurator()
    }

    /**
     * Global Log Interceptor Of Http Request
     */
    @Singleton
    @Provides
    fun provideHttpLoggingInterceptor(configurator: Configurator): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor {
        }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }


    /**
     * Http Client For Retrofit
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    /**
     * Web Rest Api For Retrofit
     */
    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, configurator: Configurator): Retrofit {
        // The base URL comes from the Configurator's WEB_API_HOST entry, and Retrofit's builder
        // rejects a base URL whose path does not end in a slash; response bodies are converted
        // with Gson.
        return Retrofit.Builder()
            .baseUrl(configurator.getConfiguration<String>(ConfigKeys.WEB_API_HOST))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
