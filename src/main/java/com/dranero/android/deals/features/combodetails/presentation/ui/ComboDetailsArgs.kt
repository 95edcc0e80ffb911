package com.dranero.android.deals.features.combodetails.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo

/**
 * Data class to hold the arguments for the Combo Details screen.
 *
 * @property comboId The ID of the combo.
 * @property comboPosition The position of the combo.
 * @property referrerScreen The screen that referred to this screen.
 * @property recommendationComboInfo The recommendation combo info.
 */
data class ComboDetailsArgs(
    val comboId: String,
    val comboPosition: Int,
    val referrerScreen: String,
    val recommendationComboInfo: RecommendationComboInfo?,
    val page: Int,
    val pageItemCount: Int,
    val screenName: String
) {
    companion object {
        /**
         * A null bundle or missing keys give empty strings and zeros, never an exception;
         * screenName is always "Combo Details", whatever the bundle holds.
         */
        fun fromBundle(bundle: Bundle?): ComboDetailsArgs {
            return ComboDetailsArgs(
                // The base app actions' route names the combo "comboId", the deals' action "comboDetailsId".
                comboId = bundle?.getString("comboId") ?: bundle?.getString("comboDetailsId", "") ?: "",
                comboPosition = bundle?.getInt("position", 0) ?: 0,
                referrerScreen = bundle?.getString("referrerScreen") ?: "",
                recommendationComboInfo = if (Build.VERSION.SDK_INT >= 33) {
                    bundle?.getParcelable(
                        "recommendationComboInfo", RecommendationComboInfo::class.java
                    )
                } else {
                    // The safe cast gives null when the stored value is some other Parcelable
                    // type.
                    bundle?.run { getParcelable<Parcelable>("recommendationComboInfo") as? RecommendationComboInfo }
                },
                page = bundle?.getInt("page") ?: 0,
                pageItemCount = bundle?.getInt("pageItemCount") ?: 0,
                screenName = "Combo Details"
            )
        }
    }
}
