package unnamed

import com.dranero.android.rewards.data.domain.model.Challenge

/** What a challenge's footer asks of its screen: take it, mark it done, take its photo, buy its SKUs. */
interface ChallengeActions {
    fun takePhoto(challenge: Challenge)
    fun addAllProductsToCart(challenge: Challenge)
    fun markAsComplete(challenge: Challenge)
    fun acceptChallenge(challenge: Challenge)
}
