package com.dranero.android.rewards.data.domain.model

/** A rewards page that could not be shown, with why. */
data class ErrorEvent(val message: String)
