/*
 * Shows the screen that follows a successful photo upload. It has a full-width, small, primary
 * button labelled with the done string, and tapping it navigates up. It also sends a screen-view
 * event through the shared analytics helper when the view is set up.
 */
package com.dranero.android.rewards.ui.camera

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.rewards.R
import com.dranero.android.rewards.analytics.AnalyticsDefaults
import com.dranero.android.rewards.base.extensions.navigateUpIfAttached
import com.dranero.android.rewards.databinding.RewardsPhotoUploadSuccessFragmentBinding
import com.dranero.android.rewards.ui.base.BaseFragment

class PhotoUploadSuccessFragment : BaseFragment<RewardsPhotoUploadSuccessFragmentBinding>(RewardsPhotoUploadSuccessFragmentBinding::inflate) {

    override val showSubtitle: Boolean = false

    override fun setupView() {
        binding.doneButton.configure(
            buttonText = getString(R.string.rewards_done),
            isEnabled = true,
            onClick = {
                navigateUpIfAttached()
            },
            size = Size.SMALL,
            buttonVariant = ButtonVariant.PRIMARY,
            buttonWidth = ButtonWidth.FULL_WIDTH,
        )

        // This uses the tracking event supplied by the base fragment. The screen name is a fixed
        // literal, so editing the text changes what is reported.
        AnalyticsDefaults.trackScreenView(
            trackingEvent = trackingEvent,
            currentScreen = "Photo Challenge Success Page"
        )
    }
}
