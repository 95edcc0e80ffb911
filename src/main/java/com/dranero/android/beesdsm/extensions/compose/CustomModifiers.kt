package com.dranero.android.beesdsm.extensions.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.TabPosition
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R

/**
 * Applies additional modifiers to this [Modifier] chain based on the provided [condition].
 *
 * If the [condition] is `true`, the [modifier] block is invoked to generate a new [Modifier], which is then chained
 * to the current [Modifier]. If the [condition] is `false`, the current [Modifier] is returned unchanged.
 *
 * Example usage:
 * ```
 * val modifier = Modifier
 *     .applyModifier(isVisible) {
 *         Modifier.background(Color.Red)
 *     }
 * ```
 *
 * @param condition The condition to determine whether to apply the additional modifiers.
 * @param modifier A lambda that returns a [Modifier] to be chained if the [condition] is `true`.
 * @return A new [Modifier] with the additional modifiers applied if the [condition] is `true`, or the original
 * [Modifier] if the [condition] is `false`.
 */
internal fun Modifier.applyModifier(condition: Boolean, modifier: () -> Modifier): Modifier {
    return if (condition) this.then(modifier()) else this
}

/**
 * Applies a transformation to this [Modifier] chain based on the provided [modify] block.
 *
 * This function allows for conditional or value-dependent modifications to the [Modifier] chain. If the provided
 * [nullable] value is not `null`, the [modify] block is invoked on the current [Modifier] with the non-null value,
 * and its result is returned. If the [nullable] value is `null`, the current [Modifier] remains unchanged.
 *
 * Example usage:
 * ```
 * val modifier = Modifier
 *     .modifyIfNotNull(backgroundColor) { color ->
 *         background(color)
 *     }
 * ```
 *
 * @param nullable The value used to determine whether to apply the [modify] block. Can be `null`.
 * @param modify A lambda that takes the non-null [T] value as an argument and returns a new [Modifier].
 * @return The original [Modifier] if [nullable] is `null`, or the [Modifier] returned by the [modify] block
 * if [nullable] is not `null`.
 */
internal fun <T> Modifier.modifyIfNotNull(nullable: T?, modify: Modifier.(T) -> Modifier): Modifier {
    return nullable?.let { modify(it) } ?: this
}

/**
 * This custom clickable modifier remove the ripple from the composable, that was being implemented on the
 * original clickable composable
 */
internal fun Modifier.clickableNoRipple(onClick: () -> Unit) = composed {
    // composed gives each call site its own remembered interaction source, which lives only inside
    // a composition.
    clickableNoRipple(remember { MutableInteractionSource() }, onClick)
}

/**
 * A null indication removes the ripple. Callers can pass their own source to observe presses.
 */
internal fun Modifier.clickableNoRipple(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
) = clickable(
    interactionSource = interactionSource,
    indication = null,
    onClick = onClick
)

internal fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition,
    tag: String = ""
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // The indicator is half the tab's width and starts a quarter in, so it is centred. A 120dp tab
    // at left 0 gives a 60dp indicator at x = 30dp.
    val indicatorWidth = currentTabPosition.width / 2
    val offset = currentTabPosition.width / 4
    val offsetY = (-46).dp
    val animatedWidth by animateDpAsState(
        targetValue = indicatorWidth,
        animationSpec = tween(250, easing = FastOutSlowInEasing)
    )
    val animatedOffsetX by animateDpAsState(
        targetValue = currentTabPosition.left + offset,
        animationSpec = tween(250, easing = FastOutSlowInEasing)
    )
    // The chain fills the row and pins content to the start, so the x offset is measured from the
    // row's left edge, as TabPosition.left is.
    this.fillMaxWidth()
        .wrapContentSize(Alignment.CenterStart)
        .offset(animatedOffsetX, offsetY)
        .width(animatedWidth)
        .testTag(tag = tag)
}

/**
 * Exposes the test tags of this composable and its children as resource ids for UI tests.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun Modifier.idForTests(): Modifier = semantics {
    testTagsAsResourceId = true
}

internal fun Modifier.simpleVerticalScrollbar(
    state: LazyListState,
    width: Dp = 8.dp,
    paddingVertical: Dp = 8.dp
): Modifier = composed {
    // The thumb fades in over 150ms when scrolling starts and fades out over 500ms when it ends.
    val isScrolling = state.isScrollInProgress
    val scrollbarAlpha = animateFloatAsState(
        targetValue = if (isScrolling) 1f else 0f,
        animationSpec = tween(if (isScrolling) 150 else 500),
    )
    val scrollbarRadius = dimensionResource(id = R.dimen.bz_radius_2)
    val scrollColor = colorResource(id = R.color.bz_color_interface_surface_secondary)
    // The key is the animated State object, not its value, so this lambda survives every animation
    // frame. The alpha is read inside it at draw time.
    val onDraw: ContentDrawScope.() -> Unit = remember(
        state,
        scrollbarAlpha,
        paddingVertical,
        width,
        scrollbarRadius,
        scrollColor,
    ) {
        {
            drawContent()

            val firstVisibleElementIndex =
                state.layoutInfo.visibleItemsInfo.firstOrNull()?.index

            // Drawing continues after scrolling stops until the fade-out reaches alpha 0.
            // Otherwise the thumb would vanish at once.
            val needDrawScrollbar = state.isScrollInProgress || scrollbarAlpha.value > 0

            val availableSpace = size.height - (paddingVertical * 2).toPx()

            // Draw scrollbar if scrolling or if the animation is still running and lazy list has elements
            if (needDrawScrollbar && firstVisibleElementIndex != null) {

                // Dividing by totalItemsCount is safe here because a visible item exists, so the
                // count is at least 1. For example, 400px of available space and 20 items give
                // 20px per item. First visible index 5 then puts the top at 100px plus the top
                // padding, and 4 visible items make an 80px thumb. Item counts set the thumb size,
                // not item heights.
                val oneScrollItemSpace =
                    availableSpace / state.layoutInfo.totalItemsCount
                val scrollY = firstVisibleElementIndex * oneScrollItemSpace + paddingVertical.toPx()

                val scrollbarHeight = state.layoutInfo.visibleItemsInfo.size * oneScrollItemSpace

                // The thumb sits at the right edge, with 2dp more inset than its width.
                drawRoundRect(
                    color = scrollColor,
                    topLeft = Offset(
                        x = size.width - width.toPx() - 2.dp.toPx(),
                        y = scrollY
                    ),
                    size = Size(width.toPx(), scrollbarHeight),
                    cornerRadius = CornerRadius(scrollbarRadius.toPx(), scrollbarRadius.toPx()),
                    alpha = scrollbarAlpha.value
                )
            }
        }
    }
    drawWithContent(onDraw)
}
