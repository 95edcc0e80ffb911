/*
 * Shows the home screen's waiting state in one of two forms picked by a flag: a column of skeleton
 * placeholders from the design system's SkeletonLoader, or a black circular progress indicator.
 * The skeleton path calls private section builders from top to bottom, and each wraps one or more
 * SkeletonLoader calls in a padded Row. Their Parameters carry a variant, a shape, a height and
 * sometimes a width, taken from dimension resources or fixed numbers. The streamlinedBanners flag
 * only reaches the banner cards. Separate test tags on the two columns let UI tests tell the modes
 * apart.
 */
package com.dranero.android.beeshome.features.home.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.ImageShape
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader

@Composable
fun Loading(shouldUseSkeletonLoading: Boolean, streamlinedBanners: Boolean) {
  if (shouldUseSkeletonLoading) {
    // Skeleton placeholders shaped like the home screen sections
    Column(
      modifier = Modifier.fillMaxSize().testTag("loading_skeleton_test_tag"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The order of these calls is the vertical order on screen; the page indicator appears
      // twice, once under the banners and once between the quick order input and its buttons.
      SkeletonTopNav()
      SkeletonSearch()
      SkeletonBanners(streamlinedBanners)
      SkeletonPageIndicator()
      SkeletonQuickOrderTitle()
      SkeletonQuickOrderSubTitle()
      SkeletonQuickOrderCard()
      SkeletonQuickOrderInputText()
      SkeletonPageIndicator()
      SkeletonQuickOrderButtons()
    }
  } else {
    // Centered progress indicator; only the bottom padding is applied.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(Color.Transparent)
        .padding(bottom = dimensionResource(R.dimen.loading_bottom_padding)),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The color is fixed rather than taken from the theme, so the spinner stays black on any
      // background.
      CircularProgressIndicator(
        modifier = Modifier.testTag("loading_test_tag"),
        color = Color.Black,
      )
    }
  }
}

@Preview
@Composable
fun PreviewLoading() {
  // In spinner mode the second argument has no effect, because only the skeleton path reads it.
  Loading(false, true)
}

@Preview
@Composable
fun PreviewLoadingSkeleton() {
  Loading(true, true)
}

@Composable
private fun SkeletonBanners(streamlinedBanners: Boolean) {
  // Two banner cards sit side by side with a spacing_four gap, starting at the banner start inset.
  Row(
    modifier = Modifier.padding(
      start = dimensionResource(R.dimen.banner_start_padding),
      top = dimensionResource(R.dimen.section_top_padding),
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    SkeletonBannersCard(streamlinedBanners)
    SkeletonSpacerFour()
    SkeletonBannersCard(streamlinedBanners)
  }
}

@Composable
private fun SkeletonBannersCard(streamlinedBanners: Boolean) {
  // Streamlined banners are flatter: 3.5 times as wide as high, the others twice.
  val ratio = if (streamlinedBanners) 3.5F else 2.0F
  // screenWidthDp is an integer count of dp; subtracting 48 gives a Float card width. Because it
  // comes from LocalConfiguration, the width follows configuration changes such as rotation.
  val width = LocalConfiguration.current.screenWidthDp - 48.0F
  // The height is width divided by the ratio. On a 360 dp screen the width is 312, so a
  // streamlined card is about 89.1 high and a regular one is 156.
  SkeletonLoader(Parameters(Variant.IMAGE, ImageShape.WIDE, width / ratio, width))
}

@Composable
private fun SkeletonButton() {
  // The dimension's Dp is passed as its raw number because Parameters takes Floats; the width is a
  // fixed 104.
  SkeletonLoader(
    Parameters(Variant.BODY, ImageShape.SQUARE, dimensionResource(R.dimen.button_height).value, 104F)
  )
}

@Composable
private fun SkeletonPageIndicator() {
  // Spans the full width so that the centered arrangement puts the 94-wide placeholder in the
  // middle. The top padding reuses the line-height dimension.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = dimensionResource(R.dimen.skeleton_line_height)),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top,
  ) {
    SkeletonLoader(
      Parameters(Variant.BODY, ImageShape.SQUARE, dimensionResource(R.dimen.title_height).value, 94F)
    )
  }
}

@Composable
fun SkeletonQuickOrderButtons() {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = dimensionResource(R.dimen.spacing_four)),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top,
  ) {
    SkeletonButton()
    // The same gap as SkeletonSpacerFour, written inline here.
    Spacer(Modifier.width(dimensionResource(R.dimen.spacing_four)))
    SkeletonButton()
  }
}

@Composable
private fun SkeletonQuickOrderCard() {
  // The start inset uses the input_height dimension, the same start and end padding as the input
  // row, so the card and input placeholders line up.
  Row(
    modifier = Modifier.padding(
      start = dimensionResource(R.dimen.input_height),
      top = 30.dp,
      end = dimensionResource(R.dimen.end_padding),
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // A fixed 118 by 118 image placeholder, followed by a fixed 30 dp gap before the text column.
    SkeletonLoader(Parameters(Variant.IMAGE, ImageShape.SQUARE, 118F, 118F))
    Spacer(Modifier.width(30.dp))
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Read once and shared by every text-line placeholder in the column.
      val lineHeight = dimensionResource(R.dimen.skeleton_line_height).value
      SkeletonLoader(Parameters(Variant.BODY, ImageShape.SQUARE, lineHeight))
      Spacer(Modifier.height(dimensionResource(R.dimen.small_spacing)))
      SkeletonLoader(Parameters(Variant.BODY, ImageShape.SQUARE, lineHeight))
      Spacer(Modifier.height(dimensionResource(R.dimen.small_spacing)))
      // The third line gets a width of 88 and so ends short, unlike the two above it.
      SkeletonLoader(Parameters(Variant.BODY, ImageShape.SQUARE, lineHeight, 88F))
      Spacer(Modifier.height(dimensionResource(R.dimen.spacing_four)))
      // Bottom alignment puts the two placeholders of different heights on a common baseline.
      Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
        SkeletonLoader(
          Parameters(Variant.BODY, ImageShape.SQUARE, dimensionResource(R.dimen.medium_spacing).value, 83F)
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.extra_small_spacing)))
        SkeletonLoader(Parameters(Variant.BODY, ImageShape.SQUARE, lineHeight))
      }
    }
  }
}

@Composable
private fun SkeletonQuickOrderInputText() {
  Row(
    modifier = Modifier.padding(
      start = dimensionResource(R.dimen.input_height),
      top = dimensionResource(R.dimen.input_top_padding),
      end = dimensionResource(R.dimen.end_padding),
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The width of 118 matches the card's image above, so this placeholder sits under the image
    // column.
    SkeletonLoader(
      Parameters(Variant.BODY, ImageShape.SQUARE, dimensionResource(R.dimen.input_height).value, 118F)
    )
    Spacer(Modifier.width(dimensionResource(R.dimen.medium_spacing)))
    // No width is given, so this placeholder keeps whatever default width SkeletonLoader applies.
    SkeletonLoader(Parameters(Variant.BODY, ImageShape.SQUARE, dimensionResource(R.dimen.input_height).value))
  }
}

@Composable
private fun SkeletonQuickOrderSubTitle() {
  Row(
    modifier = Modifier.padding(
      start = dimensionResource(R.dimen.spacing_four),
      top = dimensionResource(R.dimen.small_spacing),
      end = dimensionResource(R.dimen.spacing_four),
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // A single line whose height comes from the title_height dimension.
    SkeletonLoader(Parameters(Variant.BODY, ImageShape.SQUARE, dimensionResource(R.dimen.title_height).value))
  }
}

@Composable
private fun SkeletonQuickOrderTitle() {
  // The top padding uses the input_height dimension to separate this title from the page indicator
  // above.
  Row(
    modifier = Modifier.padding(
      start = dimensionResource(R.dimen.spacing_four),
      top = dimensionResource(R.dimen.input_height),
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // A fixed width of 184 sets the title placeholder's length.
    SkeletonLoader(
      Parameters(Variant.BODY, ImageShape.SQUARE, dimensionResource(R.dimen.input_height).value, 184F)
    )
  }
}

@Composable
private fun SkeletonSearch() {
  Row(
    modifier = Modifier.padding(
      start = dimensionResource(R.dimen.spacing_four),
      top = dimensionResource(R.dimen.section_top_padding),
      end = dimensionResource(R.dimen.spacing_four),
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // A single bar whose height comes from search_height, inset by spacing_four on both sides.
    SkeletonLoader(Parameters(Variant.BODY, ImageShape.SQUARE, dimensionResource(R.dimen.search_height).value))
  }
}

@Composable
private fun SkeletonSpacerFour() {
  // Horizontal gap used between the two banner cards.
  Spacer(Modifier.width(dimensionResource(R.dimen.spacing_four)))
}

@Composable
private fun SkeletonTopNav() {
  Row(
    modifier = Modifier.padding(
      start = dimensionResource(R.dimen.spacing_four),
      top = dimensionResource(R.dimen.title_height),
      end = dimensionResource(R.dimen.spacing_four),
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Read once so that the square icon and the bar next to it share one height.
    val navItemSize = dimensionResource(R.dimen.nav_item_size).value
    // Width and height are equal, which makes this placeholder a square.
    SkeletonLoader(Parameters(Variant.BODY, ImageShape.SQUARE, navItemSize, navItemSize))
    Spacer(Modifier.width(dimensionResource(R.dimen.small_spacing)))
    SkeletonLoader(Parameters(Variant.BODY, ImageShape.SQUARE, navItemSize))
  }
}
