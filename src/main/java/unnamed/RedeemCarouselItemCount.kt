package unnamed

import com.dranero.android.rewards.data.domain.model.CombosVO

/** The redeem carousel's pages: its cards, at most [MAX_REDEEM_CAROUSEL_CARDS], and the closing card. */
internal fun itemCount(list: List<CombosVO>): Int = list.size.limit(MAX_REDEEM_CAROUSEL_CARDS) + 1

/** As many cards as the hub counts in its redeem section ([com.dranero.android.rewards.view_models.ClubBHubViewModel.combosCount]). */
internal const val MAX_REDEEM_CAROUSEL_CARDS = 10
