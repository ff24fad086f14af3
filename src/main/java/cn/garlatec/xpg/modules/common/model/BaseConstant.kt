/*
 * Holds shared string constants, with names ending in _EVENT or _KEY grouping event identifiers
 * and argument keys. Each is a const val, so its value is inlined where it is used, and changing
 * one means recompiling every module that reads it.
 */
package cn.garlatec.xpg.modules.common.model

object BaseConstant {
    const val COLLECTION_VIDEO_EVENT = "collection_video_event"
    const val TYPE_LOADED_EVENT = "vod_type_loaded"
    const val WATCH_USER_EVENT = "watch_user_event"
    const val WATCH_PLAYER_EVENT = "watch_player_event"
    const val WATCH_VIDEO_EVENT = "watch_video_event"
    const val PROJECTION_NAME_KEY = "projection_name_key"
    const val PROJECTION_URL_KEY = "projection_url_key"
    const val ONLINE_MODE_KEY = "online_mode_key"
    const val ONLINE_IS_FROM_RELATE_KEY = "online_is_from_relate_key"
    const val ONLINE_IS_FROM_PLAYLIST_KEY = "online_is_from_playlist_key"
    const val STORE_IS_FROM_DOWNLOAD_KEY = "store_is_from_download_key"
    const val STORE_NAME_KEY = "store_name_key"
    const val STORE_URL_KEY = "store_url_key"
    const val SHARED_ELEMENT_NAME = "share_image"
}
