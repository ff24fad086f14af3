/*
 * Declares one method whose implementer supplies a WHComicFragment's injected dependencies.
 */
package cn.garlatec.xpg.modules.ui.fragment;

public interface WHComicFragment_GeneratedInjector {
  void injectWHComicFragment(WHComicFragment wHComicFragment);
}
