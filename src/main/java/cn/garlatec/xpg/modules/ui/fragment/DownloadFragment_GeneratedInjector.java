/*
 * Declares one method whose implementer supplies a DownloadFragment's injected dependencies.
 */
package cn.garlatec.xpg.modules.ui.fragment;

public interface DownloadFragment_GeneratedInjector {
  void injectDownloadFragment(DownloadFragment downloadFragment);
}
