/*
 * Converts a rewards header response into a ClubBHeader from its content.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.ClubBHeader

fun ClubBHeaderResponseEntity.toClubBHeader(): ClubBHeader? {
    val balance = this.content.uits
    val term = this.content.rollOverTerm
    // The rollover term goes first and the uits balance second.
    return ClubBHeader(term, balance)
}
