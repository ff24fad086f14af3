package cn.garlatec.xpg.modules.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * A moment as 2021-08-01 20:30.
     */
    fun formatDateMsByYMDHM(ms: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(ms))

    /**
     * A play position as minutes and seconds, 95000 as 01:35.
     */
    fun formatDateMsByMS(ms: Long): String = String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60)
}
