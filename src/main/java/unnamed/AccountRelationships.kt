/*
 * Parcelable vendor relationship record, so it can travel through Android bundles and intents.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountRelationships(
    val vendorId: String,
    val type: String,
    val showPrices: Boolean,
    val newContractRegistrationEnabled: Boolean
) : Parcelable
