/*
 * Holds the parsed attributes of column, expanded and row nodes, and each toParameter converts one
 * of them into its design-system parameters. The toEnum helper, also used by the other models in
 * this package, turns free-form names into enum constants with a fallback. Column and Row map the
 * JSON keys nodeId and children onto differently named properties through Moshi's @Json. The
 * Transient modifier of ExpandedParameters is a JVM transient field, so Moshi's reflective adapter
 * leaves it out of parsing.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import androidx.compose.ui.Modifier
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.components.hexadsm.column.HorizontalAlignment
import com.dranero.android.beesdsm.components.hexadsm.column.MainAxisSize
import com.dranero.android.beesdsm.components.hexadsm.column.VerticalArrangement
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.row.HorizontalArrangement
import com.dranero.android.beesdsm.components.hexadsm.row.VerticalAlignment
import com.squareup.moshi.Json
import com.dranero.android.beesdsm.components.hexadsm.expanded.Parameters as ExpandedLayoutParameters
import com.dranero.android.beesdsm.components.hexadsm.row.Parameters as RowLayoutParameters
import com.dranero.android.beesdsm.components.hexadsm.column.Parameters as ColumnLayoutParameters

/** A vertical stack of children; alignments and sizes as their enum names, paddings in dp. */
data class ColumnParameters(
    @Json(name = "nodeId")
    val columnNodeId: String = "",
    @Json(name = "children")
    val columnChildren: List<UIComponent<UIDelegate>>? = null,
    val mainAxisAlignment: String? = null,
    val crossAxisAlignment: String? = null,
    val mainAxisSize: String? = null,
    val padding: Int? = null,
    val paddingTop: Int? = null,
    val paddingBottom: Int? = null,
    val paddingLeft: Int? = null,
    val paddingRight: Int? = null,
) {
    /**
     * A missing side becomes 0, not the value of padding, while padding itself is passed on and
     * may be null. Unmatched names give START, START and MAX.
     */
    fun toParameter() = ColumnLayoutParameters(
        paddingTop = paddingTop ?: 0,
        paddingBottom = paddingBottom ?: 0,
        paddingLeft = paddingLeft ?: 0,
        paddingRight = paddingRight ?: 0,
        padding = padding,
        verticalArrangement = mainAxisAlignment.toEnum(VerticalArrangement.START),
        horizontalAlignment = crossAxisAlignment.toEnum(HorizontalAlignment.START),
        mainAxisSize = mainAxisSize.toEnum(MainAxisSize.MAX),
    )
}

/** A child that takes [flex] shares of the free space of its row or column. */
data class ExpandedParameters(
    val nodeId: String = "",
    val flex: Float = 1f,
    val child: UIComponent<UIDelegate>? = null,
) {
    /** The weight modifier that the parent row or column sets before drawing the child. */
    @Transient
    var modifier: Modifier = Modifier

    /**
     * Only flex is carried over; the child and the modifier stay on this object for whoever draws
     * it.
     */
    fun toParameter() = ExpandedLayoutParameters(flex = flex)
}

/** A horizontal line of children; alignments as their enum names, spacing a dimension token. */
data class RowParameters(
    @Json(name = "nodeId")
    val rowNodeId: String = "",
    @Json(name = "children")
    val rowChildren: List<UIComponent<UIDelegate>>? = null,
    val mainAxisAlignment: String? = null,
    val crossAxisAlignment: String? = null,
    val spacing: String? = null,
) {
    /**
     * Unmatched names give TOP and START. Spacing is passed on as whatever the token lookup
     * returns, including its result for a null or unknown token.
     */
    fun toParameter(tokenManager: TokenManager) = RowLayoutParameters(
        verticalAlignment = crossAxisAlignment.toEnum(VerticalAlignment.TOP),
        horizontalArrangement = mainAxisAlignment.toEnum(HorizontalArrangement.START),
        spacing = tokenManager.getDimenIdByToken(spacing),
    )
}

/**
 * Reified T lets enumValues<T>() list the constants without a Class argument. This works only
 * because the function is inline.
 */
internal inline fun <reified T : Enum<T>> String?.toEnum(default: T): T {
    // A null name returns the default without normalizing anything.
    val normalized = this?.normalizeEnumName() ?: return default
    // Both sides go through normalizeEnumName, so any two names with the same normalized form
    // match. The first such constant in declaration order wins, and no match returns the default.
    // For example, a null mainAxisAlignment gives VerticalArrangement.START.
    return enumValues<T>().firstOrNull { it.name.normalizeEnumName() == normalized } ?: default
}
