/*
 * Declares one method whose implementer supplies a WarehouseFragment's injected dependencies.
 */
package cn.garlatec.xpg.modules.ui.fragment;

public interface WarehouseFragment_GeneratedInjector {
  void injectWarehouseFragment(WarehouseFragment warehouseFragment);
}
