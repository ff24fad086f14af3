/*
 * Declares one method whose implementer supplies a PersonFragment's injected dependencies.
 */
package cn.garlatec.xpg.modules.ui.fragment;

public interface PersonFragment_GeneratedInjector {
  void injectPersonFragment(PersonFragment personFragment);
}
