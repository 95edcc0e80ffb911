/*
 * Supplies the views for a carousel of challenge cards followed by a closing card that leads to
 * the full list. onCreateViewHolder builds a challenge card holder for CHALLENGE_CARD and a
 * last-card holder for any other view type. onBindViewHolder runs the base adapter's binding
 * first, then binds a challenge card with the item at that position, or binds the last card with
 * no item. The locale, offer flag and click callbacks passed at construction are shared by every
 * holder.
 */
package com.dranero.android.rewards.ui.challenges

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.rewards.R
import com.dranero.android.rewards.data.domain.model.Challenge
import java.util.Locale
import unnamed.CarouselAdapter
import unnamed.ChallengeClubBCardBinding
import unnamed.ChallengesLastCardBinding
import unnamed.inflater
import unnamed.loadResourceWithCallbacks

internal class ChallengesCarouselAdapter(
    carouselSize: Int,
    private val locale: Locale,
    private val lastCardSubtitle: String,
    private val isChallengeAsOfferEnabled: Boolean,
    private val onChallengeCardClicked: (Challenge, Int) -> Unit,
    private val onLastCardClicked: () -> Unit
) : CarouselAdapter<Challenge>(carouselSize) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base carousel binding runs before the type-specific bind on every call.
        super.onBindViewHolder(holder, position)

        if (holder is ChallengeClubBViewHolder) {
            // Only challenge card holders read currentList, so the last card needs no item of its
            // own.
            holder.bind(currentList[position])
        } else if (holder is LastCardViewHolder) {
            holder.bind()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHALLENGE_CARD -> {
                val binding = ChallengeClubBCardBinding.inflate(parent.context.inflater, parent, false)

                ChallengeClubBViewHolder(binding, locale, isChallengeAsOfferEnabled, onChallengeCardClicked)
            }

            else -> {
                // Any view type other than CHALLENGE_CARD falls through to the last card.
                createLastCardViewHolder(parent)
            }
        }
    }

    fun createLastCardViewHolder(root: ViewGroup): RecyclerView.ViewHolder {
        val binding: ChallengesLastCardBinding =
            ChallengesLastCardBinding.inflate(root.context.inflater, root, false)

        return LastCardViewHolder(binding)
    }

    /**
     * An inner class, so it reads the adapter's offer flag, subtitle and last-card callback
     * directly.
     */
    inner class LastCardViewHolder(binding: ChallengesLastCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val image = binding.image
        private val title = binding.title
        private val subtitle = binding.subtitle
        private val viewAllButton = binding.viewAll

        fun bind() {
            with(itemView) {
                // The offer flag switches the title between the offer wording and the regular
                // wording.
                title.text = if (isChallengeAsOfferEnabled) {
                    context.getString(R.string.challenges_club_b_last_card_offer_title)
                } else {
                    context.getString(R.string.challenges_club_b_last_card_title)
                }

                subtitle.text = lastCardSubtitle
                image.loadResourceWithCallbacks(R.drawable.ic_challenges_last_card)

                // Tapping the whole card and tapping the view-all button both call the same
                // last-card callback.
                setOnClickListener { onLastCardClicked() }
                viewAllButton.configure(
                    buttonText = context.getString(R.string.challenges_club_b_view_all_button),
                    buttonIsEnabled = true,
                    onClick = onLastCardClicked,
                    size = Size.SMALL,
                    buttonVariant = ButtonVariant.PRIMARY
                )
            }
        }
    }

    companion object {
        /**
         * The only view type this adapter names; every other value means the last card.
         */
        private const val CHALLENGE_CARD = 0
    }
}
