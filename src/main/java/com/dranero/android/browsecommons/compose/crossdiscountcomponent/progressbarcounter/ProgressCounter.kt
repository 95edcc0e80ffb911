package com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.browsecommons.compose.extensions.idForTests as exposeTestTag

import unnamed.ProgressCounterStyleSpec
import unnamed.resolveText

/**
 * The ProgressCounter composable function displays a visual progress of a counter with optional
 * success and error states. It takes in the following parameters:
 *
 * @param props The properties required to display the progress counter, such as label, min and max count, and styleState.
 * @param modifier The modifier to be applied to the progress counter.
 * @param style The optional style specification for the progress counter.
 * Example of use and different states:
 * ```kotlin
 * Column {
 *     ProgressCounter(
 *         props = ProgressCounterProps(
 *             label = ComponentProps("Add 5 and unlock a special offer (0/10)"),
 *             count = 0,
 *             maxCount = 10
 *         ),
 *         modifier = Modifier.fillMaxWidth()
 *     )
 *     ProgressCounter(
 *         props = ProgressCounterProps(
 *             label = ComponentProps("Add 4 more and unlock a special offer (2/10)"),
 *             count = 2,
 *             maxCount = 10
 *         ),
 *         modifier = Modifier.fillMaxWidth()
 *     )
 *     ProgressCounter(
 *         props = ProgressCounterProps(
 *             label = ComponentProps("Special offer u.. You got it! (10/10)"),
 *             count = 10,
 *             maxCount = 10,
 *             styleState = ProgressCounterStyle.SuccessState
 *         ),
 *         modifier = Modifier.fillMaxWidth()
 *     )
 *     ProgressCounter(
 *         props = ProgressCounterProps(
 *             label = ComponentProps("Special off.. Add 1 more this week (9/10)"),
 *             count = 9,
 *             maxCount = 10,
 *             styleState = ProgressCounterStyle.ErrorState
 *         ),
 *         modifier = Modifier.fillMaxWidth()
 *     )
 * }
 * ```
 * For more information and customization options, please referer to the [ProgressCounterProps] class.
 */
@Composable
fun ProgressCounter(
    props: ProgressCounterProps,
    modifier: Modifier = Modifier,
    style: ProgressCounterStyleSpec = ProgressCounterStyleSpec(),
) {
    // The tag suffix is the state object's simple class name, so tags read like
    // "progress_counter_SuccessState". Renaming a state object changes the tag that tests look up.
    val counterTagSuffix = props.styleState::class.simpleName
    Box {
        val maxCount = props.maxCount
        // Counts above maxCount are capped, so the fill fraction never goes past 1. For example,
        // count 12 with maxCount 10 draws as 10/10, a full bar.
        val progress = if (props.count > maxCount) maxCount else props.count
        val shape = RoundedCornerShape(dimensionResource(style.cornerRadius))
        val backgroundProgressBarTargetColor = colorResource(style.progressBackgroundColor)
        // Each state gives one icon and one color resource. The same color is used for both the
        // progress fill and the label. DefaultState has no icon.
        val (icon, progressTargetColor, labelColor) = resolveStateIcon(
            styleState = props.styleState,
            style = style,
        )
        Column(
            modifier = modifier
                .testTag("progress_counter_$counterTagSuffix")
                .exposeTestTag()
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(style.labelBottomPadding)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                val label = props.label

                // With a null label, neither the icon nor the text is drawn. The row and its
                // bottom padding still stay above the bar.
                label?.let {
                    // Only SuccessState and ErrorState give an icon, so the default state shows
                    // text alone.
                    icon?.run {
                        // This Icon takes its tint as a resolved color int from the Context. The
                        // Text below uses colorResource for the same resource.
                        val tint = LocalContext.current.getColor(labelColor)
                        Icon(
                            style.iconSize,
                            icon,
                            Modifier
                                .padding(end = dimensionResource(style.iconEndPadding))
                                .testTag("progress_counter_icon")
                                .exposeTestTag(),
                            tint,
                        )
                    }
                    Text(
                        text = resolveText(it),
                        modifier = Modifier
                            .testTag("progress_counter_label")
                            .exposeTestTag(),
                        color = colorResource(labelColor),
                        fontSize = textSizeResource(style.labelTextSize),
                        fontWeight = style.labelFontWeight,
                    )
                }
            }
            // The track always fills the full width in the background color. The fill drawn inside
            // it is measured against this width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        height = dimensionResource(style.progressBarHeight)
                    )
                    .background(
                        color = backgroundProgressBarTargetColor,
                        shape = shape
                    )
                    .testTag("progress_counter_progress_bar")
                    .exposeTestTag(),
            ) {
                // The fill width is progress / maxCount of the track, so 9 of 10 fills 0.9.
                // animateContentSize comes before fillMaxWidth, so a change in count animates the
                // width instead of jumping.
                Box(
                    modifier = Modifier
                        .background(
                            color = colorResource(progressTargetColor),
                            shape = shape
                        )
                        .fillMaxHeight()
                        .animateContentSize()
                        .fillMaxWidth(if (props.maxCount > 0) (progress).toFloat() / props.maxCount else 0f)
                )
            }
        }
    }
}

/** Icon, progress color and label color resources for each style state. */
private fun resolveStateIcon(
    styleState: ProgressCounterStyle,
    style: ProgressCounterStyleSpec,
): Triple<Name?, Int, Int> = when (styleState) {
    is ProgressCounterStyle.DefaultState -> Triple(null, style.defaultColor, style.defaultColor)
    is ProgressCounterStyle.SuccessState -> Triple(Name.CHECKMARK_2, style.successColor, style.successColor)
    is ProgressCounterStyle.ErrorState -> Triple(Name.ALERT_OCTAGON_ICON, style.errorColor, style.errorColor)
}
