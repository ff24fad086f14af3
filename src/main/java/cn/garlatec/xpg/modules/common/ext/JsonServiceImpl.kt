/*
 * Plugs the shared Gson helpers into ARouter's SerializationService, so the router converts
 * objects with the same Gson instance as the rest of the app.
 */
package cn.garlatec.xpg.modules.common.ext

import android.content.Context

import com.alibaba.android.arouter.facade.service.SerializationService

import java.lang.reflect.Type

class JsonServiceImpl : SerializationService {
    override fun <T : Any?> json2Object(text: String, clazz: Class<T>): T {
        return fromJson(text,clazz)
    }

    override fun object2Json(instance: Any): String {
        return toJson(instance)
    }

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        return gson.fromJson(input,clazz)
    }

    /**
     * Nothing to set up, because the Gson instance is created as a top-level value.
     */
    override fun init(context: Context) {
    }

}
