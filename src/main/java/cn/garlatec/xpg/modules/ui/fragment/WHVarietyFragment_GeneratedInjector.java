/*
 * Declares one method whose implementer supplies a WHVarietyFragment's injected dependencies.
 */
package cn.garlatec.xpg.modules.ui.fragment;

public interface WHVarietyFragment_GeneratedInjector {
  void injectWHVarietyFragment(WHVarietyFragment wHVarietyFragment);
}
