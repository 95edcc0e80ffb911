package com.dranero.android.beesdsm.components.hexadsm.column

import androidx.compose.foundation.layout.Arrangement

/**
 * The VerticalArrangement enum is an enum that contains the possible values the vertical arrangement can have.
 *
 * The VerticalArrangement enum is used by the [Column] composable element. It doesn't require any
 * specific configuration to be used.
 *
 * [START]: places its children in a compact manner. (**default**).
 *
 * [END]: places its children arranged at the bottom of the container.
 *
 * [CENTER]: places its children compressed to the center of the container with no spacing between them.
 *
 * [SPACEAROUND]: places free space evenly between the children and before the first and after the last child, where the space before the first and after the last child is half of the size of the space between the elements.
 *
 * [SPACEBETWEEN]: places free space evenly between the children.
 *
 * [SPACEEVENLY]: places free space evenly between the children and before the first and after the last child.
 *
 */

enum class VerticalArrangement(val value: Arrangement.Vertical) {
    /**
     * START and END map to Top and Bottom, which do not change with layout direction.
     */
    START(Arrangement.Top),
    END(Arrangement.Bottom),
    CENTER(Arrangement.Center),
    /**
     * With 60dp free and three children, SPACEBETWEEN leaves 30dp per gap, SPACEEVENLY 15dp in all
     * four gaps, and SPACEAROUND 20dp between children and 10dp at each end.
     */
    SPACEBETWEEN(Arrangement.SpaceBetween),
    SPACEEVENLY(Arrangement.SpaceEvenly),
    SPACEAROUND(Arrangement.SpaceAround)
}
