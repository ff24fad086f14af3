package cn.garlatec.xpg.modules.ui.model

/**
 * A hot search keyword.
 */
data class HotkeyModel(val name: String)
