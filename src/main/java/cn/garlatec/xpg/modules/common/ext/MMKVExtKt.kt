package cn.garlatec.xpg.modules.common.ext

import com.tencent.mmkv.MMKV

/**
 * Fetched once, when this file's properties first initialize; MMKV must already be initialized by
 * then.
 */
val mmkv = MMKV.defaultMMKV()
