package unnamed

import com.dranero.android.crs.model.type.StatusEnum

/**
 * A ticket's processing status as the history card shows it; one the app does not know shows as
 * open.
 */
object StatusEnumMapper {
    fun fromStatus(status: String): StatusEnum =
        StatusEnum.values().firstOrNull { it.status == status } ?: StatusEnum.OPEN
}
