/*
 * Shows composable content capped at a maximum height, with a faded "show more" label over its
 * bottom edge when the content is at least that tall, and a "show less" label below it once
 * expanded. The public composable measures the content alone in a SubcomposeLayout to learn its
 * natural height, then composes the inner box with that height so it can decide whether the labels
 * are needed. The expanded flag lives in the inner composable.
 */
package com.dranero.android.browsecommons.compose.expandableviewcomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import unnamed.R

/**
 * Expandable component.
 *
 * @param modifier Modifier.
 * @param maxHeight Max height.
 * @param content Content provider.
 */
@Composable
fun ExpandableViewComponent(
    modifier: Modifier = Modifier,
    maxHeight: Dp = dimensionResource(R.dimen.expandable_max_height),
    content: @Composable () -> Unit
) {
    // SubcomposeLayout lets the second slot be composed using the measured size of the first. The
    // caller's modifier is applied to the inner Box rather than here.
    SubcomposeLayout(
        modifier = Modifier,
        measurePolicy = { constraints ->

            // The content is measured on its own first to know its full height.
            val calculateSlice = subcompose("calculateSlot") {
                content()
            }.first().measure(constraints)

            val expandableBox = subcompose("expandableBox") {
                // The measuring slot is never placed, so it only supplies a height, converted from
                // pixels to Dp with the layout's density.
                ExpandableBoxComponentInside(
                    modifier = modifier,
                    maxHeight = maxHeight,
                    contentHeight = calculateSlice.height.toDp(),
                    content = content
                )
            }.first().measure(constraints)

            layout(expandableBox.width, expandableBox.height) {
                // The layout takes exactly the expandable box's size and places it at the origin.
                expandableBox.place(0, 0)
            }
        }
    )
}

@Composable
private fun ExpandableBoxComponentInside(
    modifier: Modifier = Modifier,
    maxHeight: Dp,
    contentHeight: Dp,
    content: @Composable () -> Unit
) {
    // Starts collapsed, and rememberSaveable keeps the choice across recreation.
    var isExpanded by rememberSaveable {
        mutableStateOf(false)
    }

    Column {
        // While collapsed, heightIn caps the box at maxHeight; once expanded, the cap is dropped
        // so the content takes its full height.
        Box(
            modifier = modifier
                .then(
                    if (!isExpanded)
                        Modifier.heightIn(max = maxHeight)
                    else Modifier
                )
        ) {
            Box(
                modifier = Modifier.clickable {
                    // Tapping the content toggles, so it can either expand or collapse.
                    isExpanded = !isExpanded
                }
            ) {
                content()
            }

            // With maxHeight 200dp, content 150dp shows no label, while content 300dp does;
            // because the check is >=, content of exactly 200dp also shows it.
            if (!isExpanded && contentHeight >= maxHeight) {
                // Aligned to the bottom of the capped box, the gradient runs from transparent to
                // white at 80% of its height, fading the clipped content behind the label.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                0F to Color.Transparent,
                                0.8F to Color.White,
                            ),
                        )
                ) {
                    Text(
                        text = stringResource(R.string.show_more),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.expandable_text_top_padding))
                            .clickable {
                                // Only expands, unlike the content tap.
                                isExpanded = true
                            },
                        color = colorResource(R.color.expandable_text_color),
                        fontSize = dimensionResource(R.dimen.expandable_text_size).value.sp,
                        fontFamily = FontFamily(Font(R.font.expandable_text_font))
                    )
                }
            }
        }

        // Sits in the outer Column below the box, outside the height cap.
        if (isExpanded && contentHeight >= maxHeight) {
            Text(
                text = stringResource(R.string.show_less),
                modifier = Modifier.clickable {
                    isExpanded = false
                },
                color = colorResource(R.color.expandable_text_color),
                fontSize = dimensionResource(R.dimen.expandable_text_size).value.sp,
                fontFamily = FontFamily(Font(R.font.expandable_text_font))
            )
        }
    }
}
