/*
 * Maps a challenge detail response to its vendors, keeping only each vendor's id.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.ClubBHubVendors

internal fun ChallengeDetailResponse.toClubBHubVendors(): ClubBHubVendors = ClubBHubVendors(
    vendors = vendors.map(Vendor::id)
)
