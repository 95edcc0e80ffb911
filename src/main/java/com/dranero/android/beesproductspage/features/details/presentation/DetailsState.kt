/*
 * Four states of the details screen; only Error carries data, a throwable.
 */
package com.dranero.android.beesproductspage.features.details.presentation

sealed class DetailsState {
    object Loading : DetailsState()
    object Success : DetailsState()
    data class Error(val throwable: Throwable) : DetailsState()
    object Empty : DetailsState()
}
