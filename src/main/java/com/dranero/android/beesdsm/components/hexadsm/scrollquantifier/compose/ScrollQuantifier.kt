/*
 * Draws a boxed, vertically scrolling number picker whose list repeats every value from the
 * minimum to the maximum a hundred times, so the user can keep scrolling either way. The shared
 * list state starts halfway through those repeats at the start value's position. Each composed row
 * reads that state to fade itself by its distance from a reference line at 40% of the viewport
 * height. Every row also runs the AutoCompleteScroll extension on the same state and scope, and
 * the value it reports is passed to onValueChange. ListItem only draws the centered text at the
 * opacity it is given.
 */
package com.dranero.android.beesdsm.components.hexadsm.scrollquantifier.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit

import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.scrollquantifier.attrs.Size
import com.dranero.android.beesdsm.extensions.compose.AutoCompleteScroll
import com.dranero.android.beesdsm.theme.barlowFontFamily

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
public fun ScrollQuantifier(
    startValue: Int,
    minimum: Int? = 0,
    maximum: Int? = 999,
    enabled: Boolean? = true,
    onValueChange: (value: Int) -> Unit
) {
    // A null maximum falls back to 0, not 999, so null with the default minimum gives a one-value
    // range. A minimum above the maximum gives an empty range and zero rows.
    val defMin = minimum ?: 0
    val defMax = maximum ?: 0
    val enable = enabled ?: true

    val range = defMin..defMax
    val rangeValues = range.toList()

    // This is the start value's position within the range, e.g. 5 in 0..999 gives 5. A start value
    // outside the range selects index 0, the minimum.
    val initialValueIndex = if (range.contains(startValue)) range.indexOf(startValue) else 0
    // This is half of the hundred repeats, so the initial index lands mid-list. With 1000 values
    // and start 5 it is 5 + 50000 - 1 = 50004, which shows rangeValues[4], out of 100000 rows in
    // total.
    val infiniteSize = rangeValues.size * 50

    // Takes the raw number of the container height's Dp value, divides by 1.2 and rounds it. The
    // result is used both as the initial scroll offset and as the height passed to
    // AutoCompleteScroll.
    val scrollQuantifierItemHeight = (Size.DEFAULT.containerHeight.value / 1.2).roundToInt()

    // Starts in the middle of the repeated values so the list can be scrolled both ways
    val state = rememberLazyListState(
        initialFirstVisibleItemIndex = initialValueIndex + (infiniteSize - 1),
        initialFirstVisibleItemScrollOffset = scrollQuantifierItemHeight
    )

    val coroutineScope = rememberCoroutineScope()

    val shadow = dimensionResource(Size.DEFAULT.containerShadow)
    val backgroundColor = colorResource(Size.DEFAULT.containerBackgroundColor)
    val shape = RoundedCornerShape(dimensionResource(Size.DEFAULT.containerCornerRadius))
    val spacing = dimensionResource(Size.DEFAULT.containerSpacing)
    val fontWeight = Size.DEFAULT.textAreaFontWeight
    val fontSize = textSizeResource(Size.DEFAULT.textAreaFontSize)
    // A disabled picker uses the disabled text color; that and userScrollEnabled below are all
    // that enable changes.
    val activeTextColor = colorResource(
        if (enable) Size.DEFAULT.textAreaSelectedFontColor
        else Size.DEFAULT.textAreaDisabledFontColor
    )

    // The value list is repeated this many times to simulate an endless scroll
    val listMultiplier = 100
    val halfOpacity = 0.5f
    val fullOpacity = 1f

    Box(
        modifier = Modifier
            .width(Size.DEFAULT.containerWidth)
            .height(Size.DEFAULT.containerHeight)
            .shadow(elevation = shadow, shape = shape)
            .background(color = backgroundColor, shape = shape)
            .testTag("scroll-quantifier-box")
    ) {
        // When disabled, the user cannot scroll, but the state still sets the initial position.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing)
                .testTag("scroll-quantifier-lazy-column"),
            userScrollEnabled = enable,
            state = state,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each row calls AutoCompleteScroll with the shared state, scope, item height and 1,
            // and forwards the reported value to onValueChange.
            items(
                count = listMultiplier * rangeValues.size,
                itemContent = { index ->

                    val itemIndex = index % rangeValues.size

                    // Items fade out the farther they are from the selection point
                    val scrollProgress by remember {
                        // Opacity is 1 minus half the clamped distance ratio, so it stays between
                        // 0.5 and 1, and rows not laid out get 0.5. With a 40-pixel row (center
                        // 20) and a 100-pixel viewport (reference 40), offset 20 gives distance 0
                        // and opacity 1. Offset 40 gives ratio 1 and opacity 0.5.
                        derivedStateOf {
                            state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
                                ?.let { lazyListItemInfo ->
                                    val center = lazyListItemInfo.size / 2
                                    // Dividing by 2.5 puts the reference line above the viewport's
                                    // true middle.
                                    val centerOfScreen = state.layoutInfo.viewportSize.height / 2.5
                                    fullOpacity - min(
                                        fullOpacity,
                                        abs(lazyListItemInfo.offset + center - centerOfScreen).toFloat() / center
                                    ) * halfOpacity
                                } ?: halfOpacity
                        }
                    }

                    state.AutoCompleteScroll(
                        rangeValues,
                        coroutineScope,
                        scrollQuantifierItemHeight,
                        1
                    ) { onValueChange(it) }

                    ListItem(
                        opacity = scrollProgress,
                        text = "${rangeValues[itemIndex]}",
                        fontWeight = fontWeight,
                        fontSize = fontSize,
                        activeTextColor = activeTextColor
                    )

                })
        }
    }
}

@Preview
@Composable
fun Preview() {
    // Previews the defaults: range 0..999, starting at 0, with a callback that does nothing.
    ScrollQuantifier(
        startValue = 0,
        onValueChange = {},
    )
}

/**
 * Draws one value centered across the full width in barlowFontFamily, applying the caller's
 * opacity through the alpha modifier.
 */
@Composable
private fun ListItem(
    opacity: Float,
    text: String,
    fontWeight: FontWeight?,
    fontSize: TextUnit,
    activeTextColor: Color,
) {
    Text(
        modifier = Modifier.fillMaxWidth().alpha(opacity),
        text = text,
        color = activeTextColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = barlowFontFamily,
        textAlign = TextAlign.Center,
    )
}
