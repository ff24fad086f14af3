/*
 * Declares one method whose implementer supplies a WHMovieFragment's injected dependencies.
 */
package cn.garlatec.xpg.modules.ui.fragment;

public interface WHMovieFragment_GeneratedInjector {
  void injectWHMovieFragment(WHMovieFragment wHMovieFragment);
}
