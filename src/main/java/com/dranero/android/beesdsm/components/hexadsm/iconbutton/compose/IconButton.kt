package com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable

/** A round button drawing [Parameters.icon]; its handlers run when it is enabled and tapped, long-pressed or double-tapped. */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun IconButton(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val ink = colorResource(R.color.bz_color_neutral_100)
    val paper = colorResource(R.color.bz_color_neutral_0)
    val background = when (parameters.variant) {
        Variant.PRIMARY -> ink
        Variant.SECONDARY -> paper
        Variant.TERTIARY -> colorResource(R.color.bz_color_neutral_20)
        Variant.INHERIT -> Color.Transparent
    }
    val content = when (parameters.variant) {
        Variant.PRIMARY -> paper
        Variant.INHERIT -> LocalContentColor.current
        else -> ink
    }
    Surface(
        modifier = modifier
            .size(dimensionResource(parameters.size.dimen))
            .combinedClickable(
                enabled = parameters.isEnabled,
                role = Role.Button,
                onLongClick = onLongClick,
                onDoubleClick = onDoubleClick,
                onClick = onClick,
            ),
        shape = CircleShape,
        color = background,
        contentColor = content,
        border = if (parameters.variant == Variant.SECONDARY) BorderStroke(dimensionResource(R.dimen.bz_border_thin), ink) else null,
        elevation = dimensionResource(parameters.elevation.elevation),
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                size = parameters.icon.size,
                name = parameters.icon.name,
                color = (
                    parameters.icon.color?.let { colorResource(it) }
                        ?: if (parameters.isEnabled) content else colorResource(R.color.bz_color_interface_label_disabled)
                    ).toArgb(),
            )
        }
    }
}
