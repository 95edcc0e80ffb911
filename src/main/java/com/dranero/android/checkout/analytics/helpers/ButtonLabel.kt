package com.dranero.android.checkout.analytics.helpers

/** The labels of the checkout's buttons as its click events report them. */
enum class ButtonLabel(val value: String) {
    EDIT("Edit")
}
