/*
 * Renders a rewards header card with an image, a locale-formatted points balance, a pluralized
 * unit label under that balance, and an action button. All display values come from
 * HeaderViewData. The four children are placed by constraints inside a ConstraintLayout, which
 * sits in an elevated Surface with rounded corners. Button clicks go to the caller's
 * onButtonClick, which does nothing by default. A preview function feeds sample data to the same
 * composable.
 */
package com.dranero.android.rewards.ui.header.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.base.extensions.testTag
import java.util.Locale
import androidx.compose.material3.Surface
import unnamed.ClubBTypography
import unnamed.RewardsTextColors
import unnamed.HeaderViewData
import unnamed.PointsFormatter
import unnamed.ShapeDefaults
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.rewards.R

@Composable
fun ClubBHeaderSectionComponentCompose(
    headerViewData: HeaderViewData,
    onButtonClick: () -> Unit = {}
) {
    // Resolved once at the top so the constraint lambdas below can use these sizes as margins.
    val paddingDefault = dimensionResource(id = R.dimen.paddingDefault)
    val paddingSmall = dimensionResource(id = R.dimen.paddingSmall)

    // The card is inset from both horizontal edges by paddingDefault and uses that same dimension
    // for its corner radius. Its shadow comes from cardElevation.
    Surface(
        Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.paddingDefault),
                end = dimensionResource(id = R.dimen.paddingDefault)
            ),
        shape = ShapeDefaults.roundedCorners(corner = dimensionResource(id = R.dimen.paddingDefault)),
        shadowElevation = dimensionResource(id = R.dimen.cardElevation)
    ) {
        ConstraintLayout {
            // Creates one reference per child. Each reference is bound by a single constrainAs
            // call below, and other children link to it by name.
            val (headIconImage, headBalanceText, headPointsText, headButton) = createRefs()

            val pointsValue = headerViewData.points
            // Uses the device's default locale, so digit grouping and separators follow the user's
            // settings rather than a fixed format.
            val formattedPointsValue = PointsFormatter.format(pointsValue, Locale.getDefault())
            val balanceTextStyle = ClubBTypography.balanceTextStyle
            val textColor = RewardsTextColors.primary
            val pointsTextStyle = ClubBTypography.pointsTextStyle
            // The points count only selects the plural form of the unit label, for example the
            // "one" form for 1 and the "other" form for 56. The number itself is shown by the
            // balance text.
            val pointsTextId = pluralStringResource(R.plurals.rewards_club_b_points_unit, headerViewData.points)

            DSMImage(
                parameters = Parameters(
                    image = headerViewData.imageUrl,
                    fill = Fill.FIT
                ),
                modifier = Modifier
                    .constrainAs(headIconImage) {
                        // Vertically centred in the card. Its end is linked to the balance text's
                        // start, and the balance text links its start back to this image's end.
                        start.linkTo(parent.start, margin = paddingDefault)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(headBalanceText.start)
                    }
                    .testTag("CLUB_B_HEADER_ICON_TAG")
            )

            Text(
                text = formattedPointsValue,
                modifier = Modifier
                    .constrainAs(headBalanceText) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Sits a paddingDefault gap after the image and is vertically centred, so
                        // the unit label below can hang off its bottom edge.
                        start.linkTo(headIconImage.end, margin = paddingDefault)
                    }
                    .testTag("CLUB_B_HEADER_BALANCE_TEXT_TAG"),
                color = textColor,
                style = balanceTextStyle
            )

            Text(
                text = pointsTextId,
                modifier = Modifier
                    .constrainAs(headPointsText) {
                        // Placed directly under the balance text, with its end aligned to the
                        // balance text's end and pulled in by paddingSmall.
                        top.linkTo(headBalanceText.bottom)
                        end.linkTo(headBalanceText.end, margin = paddingSmall)
                    },
                color = textColor,
                style = pointsTextStyle
            )

            Box(
                modifier = Modifier
                    .constrainAs(headButton) {
                        // The box spans from the balance text to the card's end, with
                        // paddingDefault on both sides. contentAlignment centres the button inside
                        // that span.
                        start.linkTo(headBalanceText.end, margin = paddingDefault)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, margin = paddingDefault)
                    },
                contentAlignment = Alignment.Center
            ) {
                Button(
                    parameters = ButtonParameters(
                        size = Size.SMALL,
                        text = headerViewData.buttonText,
                        variant = ButtonVariant.PRIMARY
                    ),
                    onClick = onButtonClick,
                    modifier = Modifier.testTag("CLUB_B_HEADER_BUTTON_TAG")
                )
            }
        }
    }
}

@Preview
@Composable
fun ClubBHeaderSectionComponentComposePreview() {
    // Sample data passes an empty image string, 56 points and the transaction-history string as
    // button text, so the preview shows the plural form chosen for 56.
    ClubBHeaderSectionComponentCompose(
        HeaderViewData(
            "",
            56,
            stringResource(R.string.rewards_view_transaction_history)
        )
    )
}
