/*
 * Fills one challenge card in a RecyclerView list from a Challenge. It loads the image with a
 * placeholder fallback and sets the title. Pills and footer go to their child components with the
 * holder's locale and challengeAsOffer flag. Expired cards are dimmed and disabled, and clicks are
 * reported through onCardClicked.
 */
package com.dranero.android.rewards.ui.challenges

import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import androidx.core.view.isInvisible
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show
import com.dranero.android.rewards.databinding.ChallengeClubBBinding
import unnamed.loadUrlWithCallbacks
import java.util.Locale

class ChallengeClubBViewHolder(
    binding: ChallengeClubBBinding,
    val locale: Locale,
    val challengeAsOffer: Boolean,
    val onCardClicked: (challenge: Challenge, position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val cardLayout: ConstraintLayout = binding.challengeCardLayout
    val cardImage: ImageView = binding.challengeCardImage
    val cardImagePlaceholder: ViewStub = binding.challengeCardImagePlaceholder
    val cardTitle: TextView = binding.challengeCardTitle
    val pillsComponent: ChallengePillsComponent = binding.challengePillsComponent
    val footerComponent: ChallengeStatusInfoComponent = binding.challengeFooterComponent

    fun bind(item: Challenge) {
        cardImage.loadUrlWithCallbacks(
            item.imgUrl,
            {
                cardImage.show()
                cardImagePlaceholder.hide()
            },
            {
                // Invisible rather than hidden keeps the image's space in the layout while the
                // placeholder stub is shown after a failed load.
                cardImage.isInvisible = true
                cardImagePlaceholder.show()
            }
        )

        cardTitle.text = item.challengeTitle
        pillsComponent.showPills(item, locale)

        if (item.challengeStatus == ChallengeStatusEnum.EXPIRED) {
            cardLayout.alpha = 0.48f
            itemView.isEnabled = false
        } else {
            // Reset explicitly because holders are recycled; without this, a card reused after an
            // expired one would stay dimmed and disabled.
            cardLayout.alpha = 1f
            itemView.isEnabled = true
        }
        footerComponent.bindChallenge(item, locale, challengeAsOffer)

        itemView.setOnClickListener {
            // The position is read at click time, not bind time, so it follows later moves; it can
            // be RecyclerView.NO_POSITION (-1) if the item was removed.
            onCardClicked(item, bindingAdapterPosition)
        }
    }
}
