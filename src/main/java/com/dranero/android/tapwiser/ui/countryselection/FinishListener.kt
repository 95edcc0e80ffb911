/*
 * A function value that calls the country-selection activity's onFinish.
 */
package com.dranero.android.tapwiser.ui.countryselection

internal class FinishListener(
    private val activity: CountrySelectionActivity
) : () -> Unit {

    override fun invoke() {
        activity.onFinish()
    }
}
