/*
 * Interface with a single method that takes a SplashActivity to inject.
 */
package cn.garlatec.xpg;

public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
