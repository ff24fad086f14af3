/*
 * Declares one method whose implementer supplies a HallFragment's injected dependencies.
 */
package cn.garlatec.xpg.modules.ui.fragment;

public interface HallFragment_GeneratedInjector {
  void injectHallFragment(HallFragment hallFragment);
}
