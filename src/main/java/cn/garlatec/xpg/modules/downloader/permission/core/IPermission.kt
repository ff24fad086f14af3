package cn.garlatec.xpg.modules.downloader.permission.core

/**
 * The outcome of a permission request: all granted, refused for now, or refused for good.
 */
interface IPermission {
    fun granted()
    fun cancel()
    fun denied()
}
