package com.dranero.android.tapwiser.ui.splash

/**
 * Which way the splash leads: a global build with several countries and none chosen yet goes to
 * country selection; the other global cases load the country first; a single-market build goes
 * straight on.
 */
enum class BeesAppFlow {
    GLOBAL_MULTIPLE_COUNTRY,
    GLOBAL_ONE_COUNTRY,
    GLOBAL_SET_MULTIPLE_COUNTRIES,
    LOCAL
}
