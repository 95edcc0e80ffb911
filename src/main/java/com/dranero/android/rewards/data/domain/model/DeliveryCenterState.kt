package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The three possible states of the delivery center data.
 */
sealed interface DeliveryCenterState {
    @Parcelize
    object Error : DeliveryCenterState, Parcelable

    @Parcelize
    object NotLoaded : DeliveryCenterState, Parcelable

    /**
     * Each state is Parcelable so it can go in a Bundle; ids is one String.
     */
    @Parcelize
    data class Success(val ids: String) : DeliveryCenterState, Parcelable
}
