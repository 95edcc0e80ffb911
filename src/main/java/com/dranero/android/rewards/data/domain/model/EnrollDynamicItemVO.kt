/*
 * Holds one enrolment benefit ready for display. It joins an item's text and icon with colours
 * that the caller supplies.
 */
package com.dranero.android.rewards.data.domain.model

/** One benefit of the enrolment page, in the content's colours (ARGB). */
data class EnrollDynamicItemVO(
    val id: String,
    val title: String,
    val description: String,
    val icon: String?,
    val bgColor: Int,
    val titleTextColor: Int,
    val descriptionTextColor: Int
) {
    companion object {
        /**
         * Copies id, title, description and icon from the item, and takes the three colours as
         * arguments. Items built with the same arguments therefore share one set of colours.
         */
        fun fromDomain(item: EnrollmentItem, bgColor: Int, titleTextColor: Int, descriptionTextColor: Int) =
            EnrollDynamicItemVO(
                id = item.id,
                title = item.title,
                description = item.description,
                icon = item.icon,
                bgColor = bgColor,
                titleTextColor = titleTextColor,
                descriptionTextColor = descriptionTextColor
            )
    }
}
