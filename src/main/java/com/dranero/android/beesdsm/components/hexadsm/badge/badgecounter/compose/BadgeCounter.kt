/*
 * Draws a pill-shaped counter badge with Compose. The two shorter overloads wrap their arguments
 * in a Parameters with Color.PRIMARY and pass it to the Parameters overload. That overload turns
 * the count into capped text, then draws a rounded, colored box with the text centered inside. The
 * Size entry supplies spacing, height, text size, font weight and line height. The Color entry
 * supplies the background and text colors. Both box and text carry test tags.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Color
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Parameters
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Size
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource

/**
 * Both tags are shared with UI tests; the box also sets testTagsAsResourceId, so the tags can be
 * found as resource ids.
 */
const val BADGE_COUNTER_TEST_TAG = "Badge Counter"
const val BADGE_COUNTER_TEXT_TEST_TAG = "Badge Counter Text"

/**
 * The preview shows both sizes with the default cap, then with cap 100, where 999 renders as
 * "99+", and finally with the accent color.
 */
@Preview
@Composable
fun BadgeCounterPreview() {
    Column(
        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BadgeCounter(999, Size.SMALL)
        Text(text = "-")
        BadgeCounter(999, Size.LARGE)
        Text(text = "-")
        BadgeCounter(999, Size.SMALL, 100)
        Text(text = "-")
        BadgeCounter(999, Size.LARGE, 100)
        Text(text = "-")
        BadgeCounter(
            Parameters(
                counter = 999,
                size = Size.SMALL,
                maxSize = 100,
                color = Color.ACCENT
            )
        )
        Text(text = "-")
        BadgeCounter(
            Parameters(
                counter = 999,
                size = Size.LARGE,
                maxSize = 100,
                color = Color.ACCENT
            )
        )
    }
}

/**
 * With the fixed cap of 100_000, any count of 100_000 or more shows as "99999+".
 */
@Composable
fun BadgeCounter(
    counter: Int? = 0,
    size: Size = Size.SMALL
) {
    BadgeCounter(
        Parameters(
            counter = counter,
            size = size,
            maxSize = 100_000,
            color = Color.PRIMARY
        )
    )
}

/**
 * Same as the overload above, but the caller chooses the cap; the color is still PRIMARY.
 */
@Composable
fun BadgeCounter(
    counter: Int? = 0,
    size: Size = Size.SMALL,
    maxSize: Int
) {
    BadgeCounter(
        Parameters(
            counter = counter,
            size = size,
            maxSize = maxSize,
            color = Color.PRIMARY
        )
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BadgeCounter(
    parameters: Parameters = Parameters()
) {
    val size = parameters.size
    val counterBackground = parameters.color
    val counter = parameters.counter
    // Zero or negative counts show "0". A count at or above maxSize shows maxSize minus one plus
    // "+", so counter 999 with maxSize 100 gives "99+", and counter 100 also gives "99+". Any
    // other count shows as is.
    val text = when {
        counter <= 0 -> {
            "0"
        }
        counter >= parameters.maxSize -> {
            "${parameters.maxSize - 1}+"
        }
        else -> {
            "$counter"
        }
    }

    // The clip comes before the background, so the fill takes the rounded shape. The padding comes
    // after the background, so it widens the colored pill around the text. The height comes from a
    // plain number turned into dp, not from a dimension resource.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.bz_radius_full)))
            .background(colorResource(counterBackground.backgroundColor))
            .padding(horizontal = dimensionResource(size.textSpacing))
            .height(size.componentHeight.dp)
            .testTag(BADGE_COUNTER_TEST_TAG)
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.Center
    ) {
        // With includeFontPadding off, Android adds no extra font padding, so the text and line
        // height resources fit inside the fixed box height.
        Text(
            modifier = Modifier.testTag(BADGE_COUNTER_TEXT_TEST_TAG),
            text = text,
            color = colorResource(counterBackground.textColor),
            fontSize = textSizeResource(size.textSize),
            fontFamily = FontFamily(
                Font(R.font.work_sans_semi_bold, FontWeight(integerResource(size.fontWeight)))
            ),
            textAlign = TextAlign.Center,
            lineHeight = textSizeResource(size.lineHeight),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}
