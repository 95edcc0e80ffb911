/*
 * Builds the Compose content of a leave-the-app modal as a vertical stack: a header row with the
 * model's title and a round close icon, then the model's message, then a full-width primary button
 * and a full-width secondary button. All text comes from LeaveAppModel except the secondary label,
 * which is a string resource. Taps go to the caller's two lambdas, and the close icon and the
 * secondary button both call secondaryClick. Most spacing comes from one shared dimension, while
 * the primary button's top gap and the secondary button's bottom gap each have their own
 * dimension.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Elevation
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.fintech.invoice.utils.BeesTheme

import unnamed.BeesTypography
import unnamed.LeaveAppModel
import unnamed.R

/**
 * Holds no state of its own. Each tap only forwards to primaryClick or secondaryClick, so
 * dismissing or navigating is up to the caller, and the passed modifier applies only to the outer
 * Column.
 */
@Composable
fun LeaveAppModal(
    modifier: Modifier = Modifier,
    leaveAppModel: LeaveAppModel,
    primaryClick: () -> Unit,
    secondaryClick: () -> Unit
) {
    // This single value sets the horizontal margins and most vertical gaps, so changing it shifts
    // them all together.
    val padding = dimensionResource(id = R.dimen.leave_app_spacing)
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // The row has zero bottom padding, so the gap above the message comes only from the
        // message's top padding. In the icon's modifier chain, order matters: clip comes before
        // clickable and background, so both the ripple and the fill are circular, and the trailing
        // 8dp padding insets the drawable inside that circle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding, padding, padding, 0.dp),
        ) {
            // weight(1f) gives the title all the width the fixed-size icon leaves, so a long title
            // wraps instead of pushing the icon out. Its top padding adds to the row's, so with a
            // 16dp spacing the title starts 32dp down while the icon starts at 16dp.
            Text(
                text = leaveAppModel.title,
                modifier = Modifier.padding(top = padding, end = padding).weight(1f),
                style = BeesTypography.typography.title.copy(color = colorResource(id = R.color.leave_app_text))
            )
            // Close icon, handled like the secondary action
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.close_icon_size))
                    .clip(CircleShape)
                    .clickable { secondaryClick() }
                    .background(colorResource(id = R.color.close_icon_background))
                    .padding(Dp(8f)),
            )
        }
        // There is no bottom padding here because the primary button's own top spacing separates
        // the message from it.
        Text(
            text = leaveAppModel.message,
            modifier = Modifier.padding(start = padding, top = padding, end = padding),
            style = BeesTypography.typography.body.copy(color = colorResource(id = R.color.leave_app_text))
        )
        // Primary button shows the model's link title as its label and runs primaryClick; its top gap
        // comes from a separate dimension rather than the shared spacing.
        Button(
            parameters = Parameters(
                elevation = Elevation.FLAT,
                state = State.DEFAULT,
                size = Size.MEDIUM,
                width = ButtonWidth.FULL_WIDTH,
                text = leaveAppModel.linkTitle,
                variant = ButtonVariant.PRIMARY,
            ),
            onClick = { primaryClick() },
            modifier = Modifier
                .padding(
                    start = padding,
                    top = dimensionResource(id = R.dimen.primary_button_top_spacing),
                    end = padding
                )
        )
        // The four positional paddings are start, top, end and bottom. Only the bottom uses its
        // own dimension, which sets the space below the whole modal.
        Button(
            parameters = Parameters(
                elevation = Elevation.FLAT,
                state = State.DEFAULT,
                size = Size.MEDIUM,
                width = ButtonWidth.FULL_WIDTH,
                text = stringResource(R.string.leave_app_secondary_button),
                variant = ButtonVariant.SECONDARY,
            ),
            onClick = { secondaryClick() },
            modifier = Modifier
                .padding(
                    padding,
                    padding,
                    padding,
                    dimensionResource(id = R.dimen.secondary_button_bottom_spacing)
                )
        )
    }
}

/**
 * The preview passes no-op lambdas, so tapping the buttons or the icon in the preview does
 * nothing.
 */
@Preview
@Composable
fun Preview() {
    BeesTheme {
        LeaveAppModal(
            leaveAppModel = LeaveAppModel(
                title = "You are leaving BEES app",
                message = "The payment will be processed by a third-party website.",
                linkTitle = ""
            ),
            primaryClick = {},
            secondaryClick = {}
        )
    }
}
