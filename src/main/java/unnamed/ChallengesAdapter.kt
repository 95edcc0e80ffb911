/*
 * Shows paged challenges as cards, each built by ChallengeClubBViewHolder with the adapter's
 * locale, offer flag and tap callback. ChallengeDiff lets paging updates keep a card whose
 * challenge id stays the same.
 */
package unnamed

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.databinding.ChallengeClubBBinding
import com.dranero.android.rewards.ui.challenges.ChallengeClubBViewHolder
import java.util.Locale

/** The pages of a challenge list, one card each; a tap hands on the challenge and its place. */
class ChallengesAdapter(
    private val locale: Locale,
    private val challengeAsOffer: Boolean,
    private val onCardClicked: (challenge: Challenge, position: Int) -> Unit
) : PagingDataAdapter<Challenge, ChallengeClubBViewHolder>(ChallengeDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChallengeClubBViewHolder(
        ChallengeClubBBinding.inflate(parent.context.layoutInflater, parent, false),
        locale,
        challengeAsOffer,
        onCardClicked
    )

    override fun onBindViewHolder(holder: ChallengeClubBViewHolder, position: Int) {
        // getItem returns null for a placeholder not yet loaded, and such a holder is left as it
        // was.
        getItem(position)?.let(holder::bind)
    }

    private object ChallengeDiff : DiffUtil.ItemCallback<Challenge>() {
        /**
         * A challenge with the same id but changed fields counts as the same item.
         * areContentsTheSame then fails, so the card is rebound in place instead of removed and
         * inserted.
         */
        override fun areItemsTheSame(oldItem: Challenge, newItem: Challenge) = oldItem.challengeId == newItem.challengeId

        override fun areContentsTheSame(oldItem: Challenge, newItem: Challenge) = oldItem == newItem
    }
}
