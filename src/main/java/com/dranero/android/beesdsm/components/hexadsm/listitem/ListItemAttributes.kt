package com.dranero.android.beesdsm.components.hexadsm.listitem

import com.dranero.android.beesdsm.components.hexadsm.icon.Name

/** The view list item's look: plain or with its leading icon or image. */
enum class Variant { DEFAULT, ICON, IMAGE }

/** The view list item's horizontal padding. */
enum class Padding { PADDING_16, PADDING_24 }

/** What stands before a list item's text: a glyph or an image (its url or drawable id as text). */
sealed class LeadingVariant {
    data class LeadingIcon(val icon: Name) : LeadingVariant()
    data class LeadingImage(val image: String?) : LeadingVariant()
}

/** A Compose list item: what leads it, its text and the glyph of its trailing button, if any. */
data class ComposeParameters(
    val leadingVariant: LeadingVariant? = null,
    val text: String = "",
    val trailingIcon: Name? = null,
)

/** A list item with a counter badge: its text, the count (no badge at 0) and whether a divider follows. */
data class ListItemBadgeParameters(
    val text: String = "",
    val badgeCounter: Int = 0,
    val shouldDisplayDivider: Boolean = true,
)
