package com.dranero.android.rewards.view_models

/**
 * The spinner of a rewards page: shown over hidden content, hidden over shown content, or idle (both
 * hidden: an error takes the page). Any two idle states are equal.
 */
sealed class LoadingState {
    object Show : LoadingState()
    object Hide : LoadingState()
    class Idle : LoadingState() {
        override fun equals(other: Any?) = other is Idle
        override fun hashCode() = Idle::class.hashCode()
    }
}
