/*
 * Registers an androidx.startup initializer that does no work on create and depends on no other
 * initializers.
 */
package cn.garlatec.xpg

import android.content.Context
import androidx.startup.Initializer

class AppInitializer : Initializer<Unit> {

    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
