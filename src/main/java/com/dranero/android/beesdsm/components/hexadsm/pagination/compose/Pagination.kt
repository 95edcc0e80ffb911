/*
 * Renders a page selector: a row with a left chevron, a page text field and a right chevron, all
 * inside a shadowed 42-px-high neutral background. The row keeps its own remembered page value,
 * seeded from currentPage. A chevron click clears focus, asks actions for the new page and then
 * reports it through onTextChanged. The text field updates the same page value through its
 * callbacks. Chevrons work only in State.DEFAULT and within the page bounds, and the two private
 * modifier builders draw the rounded left and right border halves behind them.
 */
package com.dranero.android.beesdsm.components.hexadsm.pagination.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.pagination.PaginationActions
import com.dranero.android.beesdsm.components.hexadsm.pagination.PaginationTextFieldProps

@Composable
fun Pagination(
    currentPage: Int,
    conjunction: String,
    lastPage: Int,
    state: State,
    actions: PaginationActions,
    modifier: Modifier = Modifier
) {
    // remember has no key, so page takes currentPage only on first composition; a later
    // currentPage argument does not reset it, though the text field receives it separately.
    var page by remember { mutableStateOf(currentPage) }
    // These are plain locals recomputed on every recomposition; because page is state, any change
    // to it re-runs this check.
    var canGoNext = false
    var canGoBack = false

    // Example with lastPage = 5: page 1 enables only next, page 3 enables both, and page 5 enables
    // only back; page 6 would enable neither. Any state other than DEFAULT disables both chevrons.
    if (page in 2..lastPage && state == State.DEFAULT) {
        canGoBack = true
    }
    if (page < lastPage && state == State.DEFAULT) {
        canGoNext = true
    }

    // Captured once so both chevron click handlers can drop focus from the text field before the
    // page changes.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = modifier
            .shadow(elevation = dimensionResource(id = R.dimen.bz_elevation_025))
            .height(dimensionResource(id = R.dimen.size_raw_42_px))
            .background(color = colorResource(id = R.color.bz_color_neutral_0))
    ) {
        // The modifier builder ignores its receiver and starts a new chain, so align is chained
        // after it rather than before.
        Column(
            modifier = Modifier
                .previousPageIconModifier(
                    42.dp,
                    colorResource(id = R.color.bz_color_interface_surface_clear),
                    colorResource(id = R.color.bz_color_neutral_30),
                    1.dp,
                    44.dp
                )
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When canGoBack is false, clickable is disabled and taps do nothing. The order is
            // clear focus, let actions compute the previous page, store it, then report the stored
            // value.
            com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon(
                size = com.dranero.android.beesdsm.components.hexadsm.icon.Size.MEDIUM,
                name = Name.CHEVRON_LEFT,
                modifier = Modifier.clickable(
                    enabled = canGoBack,
                    onClick = {
                        focusManager.clearFocus()
                        page = actions.onPreviousPageIconClicked(page)
                        actions.onTextChanged(page)
                    }
                ),
                color = setPageIconColor(canGoBack),
            )
        }

        // The first callback accepts only positive pages and reports them; zero or a negative
        // value reverts to the currentPage argument without calling onTextChanged. The second
        // callback stores the value without notifying actions.
        PaginationTextField(
            PaginationTextFieldProps(
                page,
                currentPage,
                conjunction,
                state,
                lastPage,
                true
            ),
            { selectedPage ->
                if (selectedPage > 0) {
                    page = selectedPage
                    actions.onTextChanged(page)
                } else {
                    page = currentPage
                }
            },
            { selectedPage ->
                page = selectedPage
            }
        )

        // Mirrors the previous-page column, with the right-hand border half and the next-page
        // action.
        Column(
            modifier = Modifier
                .nextPageIconModifier(
                    42.dp,
                    colorResource(id = R.color.bz_color_interface_surface_clear),
                    colorResource(id = R.color.bz_color_neutral_30),
                    1.dp,
                    44.dp
                )
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same order applies as on the left: clear focus, compute the next page through
            // actions, store it, then report it.
            com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon(
                size = com.dranero.android.beesdsm.components.hexadsm.icon.Size.MEDIUM,
                name = Name.CHEVRON_RIGHT,
                modifier = Modifier
                    .clickable(enabled = canGoNext,
                        onClick = {
                            focusManager.clearFocus()
                            page = actions.onNextPageIconClicked(page)
                            actions.onTextChanged(page)
                        }
                    ),
                color = setPageIconColor(canGoNext),
            )
        }
    }
}

// Builds a fresh modifier (the receiver is not used) that draws the left, rounded half of the border.
@SuppressLint("ModifierFactoryUnreferencedReceiver")
private fun Modifier.previousPageIconModifier(
    paginationHeight: Dp,
    background: Color,
    borderColor: Color,
    borderWidth: Dp,
    paginationWidth: Dp,
) = Modifier
    .height(paginationHeight)
    .width(44.dp)
    .background(background)
    .drawBehind {
        // Strokes are centred on their path, so the half-stroke offsets keep the lines inside the
        // box. For example, 1.dp at density 2 gives 2 px, and the top line sits at y = 1.
        val strokeWidthPx = borderWidth.toPx()

        // The top edge runs from the horizontal centre to the right edge, where it meets the text
        // field's border.
        drawLine(
            color = borderColor,
            start = Offset(
                x = size.width / 2,
                y = strokeWidthPx / 2
            ),
            end = Offset(
                x = size.width,
                y = strokeWidthPx / 2
            ),
            strokeWidth = strokeWidthPx
        )

        // Compose angles run clockwise from the 3 o'clock position, so starting at 90 (bottom) and
        // sweeping 180 traces the left semicircle up to the top. The oval spans the full
        // paginationWidth minus 2 px, so its left half fits this 44-dp box. The subtraction is in
        // pixels, not dp.
        drawArc(
            color = borderColor,
            startAngle = 90f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = Offset(
                x = strokeWidthPx / 2,
                y = strokeWidthPx / 2
            ),
            size = Size(
                width = paginationWidth.toPx() - 2,
                height = paginationHeight.toPx() - 2
            ),
            style = Stroke(width = strokeWidthPx)

        )

        // The bottom edge mirrors the top line, inset by half a stroke from the bottom.
        drawLine(
            color = borderColor,
            start = Offset(
                x = size.width / 2,
                y = size.height - (strokeWidthPx / 2)
            ),
            end = Offset(
                x = size.width,
                y = size.height - (strokeWidthPx / 2)
            ),
            strokeWidth = strokeWidthPx
        )
    }.testTag("PreviousPageIcon")

// Builds a fresh modifier (the receiver is not used) that draws the right, rounded half of the border.
@SuppressLint("ModifierFactoryUnreferencedReceiver")
private fun Modifier.nextPageIconModifier(
    paginationHeight: Dp,
    background: Color,
    borderColor: Color,
    borderWidth: Dp,
    paginationWidth: Dp,
) = Modifier
    .height(paginationHeight)
    .width(44.dp)
    .background(background)
    .drawBehind {
        // The same half-stroke conversion as the left builder keeps the lines inside the box.
        val strokeWidthPx = borderWidth.toPx()

        // The top edge runs from the left edge to the centre, where the right arc begins.
        drawLine(
            color = borderColor,
            start = Offset(
                x = 0f,
                y = strokeWidthPx / 2
            ),
            end = Offset(
                x = size.width / 2,
                y = strokeWidthPx / 2
            ),
            strokeWidth = strokeWidthPx
        )

        // Starting at -90 (top) and sweeping 180 clockwise traces the right semicircle down to the
        // bottom. The oval has the same size and origin as on the left side.
        drawArc(
            color = borderColor,
            startAngle = -90f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = Offset(
                x = strokeWidthPx / 2,
                y = strokeWidthPx / 2
            ),
            size = Size(
                width = paginationWidth.toPx() - 2,
                height = paginationHeight.toPx() - 2
            ),
            style = Stroke(width = strokeWidthPx)

        )

        // The bottom edge runs from the left edge to the centre, closing the right half of the
        // border.
        drawLine(
            color = borderColor,
            start = Offset(
                x = 0f,
                y = size.height - (strokeWidthPx / 2)
            ),
            end = Offset(
                x = size.width / 2,
                y = size.height - (strokeWidthPx / 2)
            ),
            strokeWidth = strokeWidthPx
        )
    }
    .testTag("NextPageIcon")

/**
 * Returns an ARGB Int rather than a Color, matching the Int color that Icon receives above.
 * Enabled chevrons use the primary label colour and disabled ones the secondary.
 */
@Composable
private fun setPageIconColor(
    canGo: Boolean
): Int {
    return if (canGo) {
        colorResource(id = R.color.bz_color_interface_label_primary).toArgb()
    } else {
        colorResource(id = R.color.bz_color_interface_label_secondary).toArgb()
    }
}
