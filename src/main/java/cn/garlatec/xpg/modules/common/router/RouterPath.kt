/*
 * Collects ARouter route strings as constants, grouped into nested classes by screen area, so
 * callers and target screens share one definition of each path. ARouter takes a route's first
 * segment as its group, so each nested class's paths share a group such as hall or player.
 */
package cn.garlatec.xpg.modules.common.router

/**
 * 路由路径管理[ARouter]
 */
object RouterPath {

    /**
     * 直播大厅
     */
    class Hall {
        /**
         * Constants sit in companion objects so they read as RouterPath.Hall.PATH_HALL_HOME
         * without an instance.
         */
        companion object {
            /**
             * PATH -> 直播大厅-主界面
             */
            const val PATH_HALL_HOME = "/hall/home"
        }
    }

    /**
     * 直播库
     */
    class Warehouse {
        companion object {
            /**
             * PATH -> 直播库-主界面
             */
            const val PATH_WAREHOUSE_HOME = "/warehouse/home"
        }
    }

    /**
     * 视频下载
     */
    class Download {
        companion object {
            /**
             * PATH -> 直播视频下载-主界面
             */
            const val PATH_DOWNLOAD_HOME = "/download/home"
        }
    }

    /**
     * 个人中心
     */
    class Person {
        companion object {
            /**
             * PATH -> 个人中心-主界面
             */
            const val PATH_PERSON_HOME = "/person/home"
            /**
             * PATH -> 个人中心-分享界面
             */
            const val PATH_PERSON_SHARE = "/person/share"
        }
    }

    /**
     * 视频播放
     */
    class Player {
        /**
         * Changing one of these strings also requires changing the matching route on the target
         * screen, or navigation to it fails.
         */
        companion object {
            /**
             * PATH -> 在线视频-播放
             */
            const val PATH_PLAYER_ONLINE = "/player/online"
            /**
             * PATH -> 本地视频和下载-播放
             */
            const val PATH_PLAYER_STORE = "/player/store"
            /**
             * PATH -> 电视投屏
             */
            const val PATH_PLAYER_PROJECTION = "/player/projection"
            /**
             * PATH -> 观看记录-界面
             */
            const val PATH_PLAYER_WATCH = "/player/watch"
            /**
             * PATH -> 收藏视频-界面
             */
            const val PATH_PLAYER_COLLECTION = "/player/collection"
        }
    }
}
