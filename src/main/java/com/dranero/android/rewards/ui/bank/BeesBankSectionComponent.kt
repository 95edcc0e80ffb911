/*
 * Shows a bank image and a sign-up button that opens an external link. The section stays hidden
 * while loading and after each setViewData call, and only shows once the image loads successfully.
 * Clicking the button first records a link-click event, then tries to open the link in another
 * app, logging any failure instead of letting it escape.
 */
package com.dranero.android.rewards.ui.bank

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import com.dranero.android.rewards.analytics.AnalyticsTracker
import unnamed.BaseConstraintLayout
import com.dranero.android.rewards.databinding.BeesBankSectionBinding
import androidx.core.content.ContextCompat
import unnamed.R
import unnamed.RewardsLogger
import com.dranero.android.crs.common.extensions.hide
import unnamed.layoutInflater
import unnamed.loadUrlWithCallbacks
import com.dranero.android.crs.common.extensions.show

class BeesBankSectionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseConstraintLayout(context, attrs, defStyle, defStyleRes) {

    val binding = BeesBankSectionBinding.inflate(context.layoutInflater, this)

    init {
        clipToPadding = false
        val hozPadding = resources.getDimensionPixelSize(R.dimen.big_margin)
        // The top padding keeps its current value, while the left, right and bottom edges all use
        // big_margin.
        setPadding(hozPadding, paddingTop, hozPadding, hozPadding)
        show()
    }

    override fun showLoading() {
        hide()
    }

    fun setViewData(
        bankImage: String,
        storeLink: String,
        trackingEvent: AnalyticsTracker,
        rewardsLogger: RewardsLogger
    ) {
        // Hidden first so the section never appears without its image; only the onSuccess callback
        // shows it again.
        hide()
        with(binding) {
            beesBankImageView.loadUrlWithCallbacks(url = bankImage, onSuccess = {
                this@BeesBankSectionComponent.show()
            })
            beesBankButton.setOnClickListener {
                openStoreLink(trackingEvent, storeLink, rewardsLogger)
            }
        }
    }

    private fun openStoreLink(
        trackingEvent: AnalyticsTracker,
        storeLink: String,
        rewardsLogger: RewardsLogger
    ) {
        // Tracking
        trackingEvent.linkClicked("Bees Bank", "sign-up Bees Bank", "Rewards Hub", storeLink)

        // open link
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(storeLink)
            ContextCompat.startActivity(context, intent, null)
        }
            .onFailure { rewardsLogger.error("BeesBankSectionComponent: Failed to open the link: [$storeLink]", it) }
    }
}
