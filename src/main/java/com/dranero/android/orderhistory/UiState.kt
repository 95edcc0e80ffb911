/*
 * Models the loading, success-with-data and failure states of a screen. Through covariance,
 * Loading and Error fit any UiState<T>.
 */
package com.dranero.android.orderhistory

sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val t: Throwable, var consumed: Boolean = false) : UiState<Nothing>()
}
