/*
 * Stores settings in an insertion-ordered map, seeded with HTTP logging enabled; setters return
 * this for chaining.
 */
package cn.garlatec.xpg.modules.common.global

class Configurator {
    private val CONFIGS = linkedMapOf<Any, Any?>()

    init {
        //开启HTTP日志
        CONFIGS[ConfigKeys.HTTP_LOG_ENABLE] = true
    }

    fun configure() {
    }

    fun withWebApiHost(apiHost: String): Configurator {
        CONFIGS[ConfigKeys.WEB_API_HOST] = apiHost
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getConfiguration(key: Any): T {
        // Unchecked cast; an absent key returns null whatever T is.
        return CONFIGS[key] as T
    }
}
