/*
 * Carries the combo details screen arguments to and from an Android Bundle. writeToBundle and
 * fromBundle use the same six keys, so a written bundle reads back as equal values.
 */
package com.dranero.android.deals.features.details.combodetails

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo

data class ComboDetailsArgs(
    val comboId: String?,
    val comboPosition: Int,
    val referrerScreen: String,
    val recommendationComboInfo: RecommendationComboInfo?,
    val page: Int,
    val pageItemCount: Int,
) {
    /**
     * The combo id goes under the key comboDetailsId, not comboId, and fromBundle reads that same
     * key.
     */
    fun writeToBundle(bundle: Bundle) {
        bundle.putString("comboDetailsId", comboId)
        bundle.putInt("position", comboPosition)
        bundle.putString("referrerScreen", referrerScreen)
        bundle.putParcelable("recommendationComboInfo", recommendationComboInfo)
        bundle.putInt("page", page)
        bundle.putInt("pageItemCount", pageItemCount)
    }

    companion object {
        /**
         * A null bundle yields a null combo id and a null info, an empty referrer, and zero for
         * each of the three numbers.
         */
        fun fromBundle(bundle: Bundle?): ComboDetailsArgs {
            val comboId = bundle?.getString("comboDetailsId")
            val position = bundle?.getInt("position", 0) ?: 0
            val referrerScreen = bundle?.getString("referrerScreen") ?: ""
            // API 33 and later use the typed getParcelable; older versions read a Parcelable, and
            // the safe cast turns any other type into null.
            val recommendationComboInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle?.getParcelable("recommendationComboInfo", RecommendationComboInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle?.getParcelable<Parcelable>("recommendationComboInfo") as? RecommendationComboInfo
                }
            val page: Int = bundle?.getInt("page") ?: 0
            val pageItemCount: Int = bundle?.getInt("pageItemCount") ?: 0

            return ComboDetailsArgs(
                comboId = comboId,
                comboPosition = position,
                referrerScreen = referrerScreen,
                recommendationComboInfo = recommendationComboInfo,
                page = page,
                pageItemCount = pageItemCount
            )
        }
    }
}
