/*
 * Declares one method whose implementer supplies a WHDramaFragment's injected dependencies.
 */
package cn.garlatec.xpg.modules.ui.fragment;

public interface WHDramaFragment_GeneratedInjector {
  void injectWHDramaFragment(WHDramaFragment wHDramaFragment);
}
