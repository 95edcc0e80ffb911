package com.dranero.android.ratings.views

/**
 * Whether a question takes one answer (radio buttons) or several (check boxes).
 */
enum class OptionsType {
    SINGLE_CHOICE,
    MULTIPLE_CHOICE
}
