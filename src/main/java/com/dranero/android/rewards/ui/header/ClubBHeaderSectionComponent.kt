/*
 * Custom ConstraintLayout that inflates the Club B header binding into itself and fills it through
 * setViewData. That method loads the banner and icon from URLs, shows the balance with a
 * pluralised, locale-aware points label, and wires the transaction-history button to log an
 * analytics click before navigating.
 */
package com.dranero.android.rewards.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.rewards.R
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.base.extensions.withSmallLabel
import unnamed.BaseConstraintLayout
import unnamed.ClubBHeaderBinding
import unnamed.HeaderViewData
import unnamed.RewardsChallengeTracker
import unnamed.RewardsNavigator
import unnamed.TextViewHelper
import unnamed.layoutInflater
import unnamed.loadUrl
import unnamed.preparePreview
import java.util.Locale

class ClubBHeaderSectionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Inflated with this view as parent during construction, so its child views exist before
     * initPreview or setViewData runs.
     */
    val binding = ClubBHeaderBinding.inflate(context.layoutInflater, this)

    override fun initPreview() {
        preparePreview(this)
    }

    fun setViewData(
        headerViewData: HeaderViewData,
        trackingEvent: AnalyticsTracker,
        rewardsLogger: RewardsChallengeTracker,
        rewardsActions: RewardsNavigator,
        locale: Locale
    ) {
        preparePreview(this)

        with(binding) {
            // The banner is hidden, then shown again just before its load; a failed load hides it
            // again and logs a warning.
            clubBBanner.visibility = View.GONE

            // The cast throws ClassCastException if the container's params are not margin params;
            // setMargins takes pixels, and reassigning layoutParams applies the change.
            val params = clubBContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(48, 0, 48, 0)
            clubBContainer.layoutParams = params

            clubBBanner.visibility = View.VISIBLE
            clubBBanner.loadUrl(headerViewData.bannerHeaderImage, onError = {
                clubBBanner.visibility = View.GONE
                rewardsLogger.warn("Failed to load banner.")
            })

            clubBIcon.loadUrl(headerViewData.iconImage)

            clubBBalance.text = headerViewData.balanceText.toString()
            // Auto-sizing is enabled while the plain number is shown; the formatted text set next
            // replaces it.
            TextViewHelper.setAutoSizeTextTypeWithDefaults(clubBBalance, 1)

            // The balance is also the plural quantity, so a balance of 1 picks the "one" form of
            // the unit; withSmallLabel combines number and unit using the locale.
            clubBBalance.text = headerViewData.balanceText.withSmallLabel(
                resources.getQuantityString(
                    R.plurals.rewards_club_b_points_unit,
                    headerViewData.balanceText
                ),
                locale)

            // The click handler sends the analytics event with the button's own label first, then
            // navigates.
            transactionHistoryButton.configure(
                text = resources.getString(R.string.rewards_view_transaction_history),
                withIcon = true,
                action = {
                    val string = context.getString(R.string.rewards_view_transaction_history)
                    trackingEvent.trackLinkClicked(string, "Rewards Transaction History", "Rewards Hub")
                    rewardsActions.navigateToTransactionHistory()
                },
                size = Size.SMALL,
                variant = ButtonVariant.PRIMARY
            )
        }
    }

}
