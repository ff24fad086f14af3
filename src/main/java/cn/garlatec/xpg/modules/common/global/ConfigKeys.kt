/*
 * Enum keys for entries in Configurator's configuration map.
 */
package cn.garlatec.xpg.modules.common.global

enum class ConfigKeys {
    CONFIG_READY,
    WEB_API_HOST,
    APP_UPDATE_URL,
    HTTP_LOG_ENABLE,
    BASE_URL_LOADER1,
    BASE_URL_2
}
