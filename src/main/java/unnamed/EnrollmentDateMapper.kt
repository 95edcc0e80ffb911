package unnamed

import com.dranero.android.rewards.data.domain.model.EnrollmentItem

/** The enrolment page's benefits, in the order of their positions. */
object EnrollmentDateMapper {

    fun mapItems(items: List<EnrollmentItemRemote>): List<EnrollmentItem> =
        items.sortedBy { it.position }.map {
            EnrollmentItem(
                description = it.description,
                icon = it.icon?.url,
                id = it.id,
                position = it.position,
                title = it.title
            )
        }
}
