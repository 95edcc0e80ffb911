/*
 * Renders design-system cards in Jetpack Compose. Two public GenericCard overloads, differing only
 * in whether the caller can choose a border color, both forward to the private CreateGenericCard.
 * That function turns the resource ids held by ParametersCompose into a Material Card's corner
 * radius, border width and elevation, resolving each id with dimensionResource during composition.
 * It then wraps the caller's content in a padded Box.
 */
package com.dranero.android.beesdsm.components.hexadsm.card.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.ParametersCompose

/**
 * Offers no borderColor parameter, so CreateGenericCard falls back to its own default color,
 * bz_color_interface_surface_secondary.
 */
@Composable
public fun GenericCard(
    modifier: Modifier = Modifier,
    parameters: ParametersCompose = ParametersCompose(CornerRadius.RADIUS_4,Border.NONE, Elevation.ELEVATION_2),
    contentPadding: PaddingValues = PaddingValues(dimensionResource(id = R.dimen.bz_space_4)),
    content:
        @Composable
        () -> Unit
) {
    CreateGenericCard(
        modifier = modifier,
        parameters = parameters,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * Same as the first overload but forwards borderColor. The value must be a color resource id, not
 * an ARGB integer, because CreateGenericCard resolves it with colorResource.
 */
@Composable
public fun GenericCard(
    modifier: Modifier = Modifier,
    parameters: ParametersCompose = ParametersCompose(CornerRadius.RADIUS_4,Border.NONE, Elevation.ELEVATION_2),
    @ColorRes borderColor: Int = R.color.bz_color_interface_surface_secondary,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(id = R.dimen.bz_space_4)),
    content:
    @Composable
    () -> Unit
) {

    CreateGenericCard(
        modifier = modifier,
        parameters = parameters,
        borderColor = borderColor,
        contentPadding = contentPadding,
        content = content
    )
}


@Composable
private fun CreateGenericCard(
    modifier: Modifier  = Modifier,
    parameters: ParametersCompose = ParametersCompose(CornerRadius.RADIUS_4,Border.NONE, Elevation.ELEVATION_2),
    @ColorRes borderColor: Int = R.color.bz_color_interface_surface_secondary,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(id = R.dimen.bz_space_4)),
    content:
        @Composable
        () -> Unit
) {
    // The caller's modifier goes on the Card itself, so it affects the outer bounds. Each
    // ParametersCompose value is a resource id that is resolved here, so the shape, border width
    // and elevation follow the current resource configuration.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = parameters.cornerRadiusVal.radiusResourceId)),
        border = BorderStroke(
            dimensionResource(id = parameters.borderVal.borderResourceId),
            colorResource(id = borderColor)
        ),
        elevation = dimensionResource(id = parameters.elevationVal.elevationResourceId)
    ) {
        // contentPadding insets the content inside the card surface, so the default bz_space_4
        // inset applies even when callers pass no padding.
        Box(
            modifier = Modifier
                .padding(contentPadding)
        ) {
            content()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewGenericCard() {
    // Shows the border-color overload with square corners, a hairline border and ELEVATION_1, with
    // outer padding so the card's edges stay visible.
    GenericCard(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.bz_space_4)),
        parameters = ParametersCompose(
            CornerRadius.NONE,
            Border.HAIRLINE,
            Elevation.ELEVATION_1
        ),
        borderColor = R.color.bz_color_interface_surface_secondary,
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.bz_space_4)),
        content = {
            Text("Teste")
        }
    )
}
