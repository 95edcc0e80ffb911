/*
 * Shows a Compose country picker fed by the view model's selected country, button state and
 * country list. Picking a flag first passes the country to the view model, then restarts the app
 * at the splash screen in a new task and closes this screen.
 */
package com.dranero.android.tapwiser.ui.countryselection

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import com.dranero.android.tapwiser.ui.SplashActivity
import com.dranero.android.tapwiser.ui.compose.BeesCountrySelectionScreen

/**
 * Lets the user of a global build choose the country; the app then starts again from the splash
 * for that country. The back arrow shows only when opened with backButtonEnabled.
 */
class CountrySelectionActivity : AppCompatActivity() {

    /**
     * Built on first access, which happens inside the setContent block while the screen is
     * composed.
     */
    private val viewModel by lazy(ActivityViewModelProvider(this, null, null, ActivityViewModelStoreHolder(this), null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or missing extra both give false.
        val showBackButton = intent?.getBooleanExtra(BACK_BUTTON_ENABLED, false) ?: false
        setContent {
            BeesCountrySelectionScreen(
                context = this,
                selectedCountry = viewModel.selectedCountry,
                showBackButton = showBackButton,
                buttonState = viewModel.buttonState,
                countryList = viewModel.countries,
                onCountrySelected = CountryFlagSelectedListener(this),
                onFinish = FinishListener(this)
            )
        }
    }

    fun onCountryFlagClick(country: CountryData) {
        viewModel.selectCountry(country)
        // CLEAR_TASK with NEW_TASK drops every activity in the current task, so the splash becomes
        // the only screen, and back cannot return here.
        startActivity(
            Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    fun onFinish() {
        finish()
    }

    companion object {
        /**
         * Key of the boolean intent extra read in onCreate.
         */
        const val BACK_BUTTON_ENABLED = "backButtonEnabled"
    }
}
