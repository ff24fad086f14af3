package cn.garlatec.xpg.modules.common.model

/**
 * One warehouse type (1 movie, 2 drama, 3 variety, 4 comic) and the values its filter tabs offer.
 */
data class VodType(
    val type_id: Int,
    val type_name: String,
    val classes: List<String>,
    val areas: List<String>,
    val years: List<String>
)
