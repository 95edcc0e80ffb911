package com.dranero.android.beerrecommender

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RecommenderActions

/**
 * The recommender's carousels as the app's screens take them: from the recommender's actions
 * (RecommenderActionsDI, loaded with the SDK's action modules), over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommenderCarouselsTest {

    private val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")
    private val compose = createAndroidComposeRule<FragmentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Before
    fun signIn() {
        app.segmentReady()
        app.signIn(store = Store(id = "store-own"))
    }

    @Test
    fun `the cart's forgotten items carousel shows the vendor's products the cart lacks, with their cards`() {
        val content = app.koin.get<RecommenderActions>().forgottenItemsComposable("vendor-1")
        compose.activity.setTheme(R.style.Bees_Theme_App)
        compose.setContent { content() }

        fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        compose.waitUntil(20_000) { shows("Did you forget?") && shows("Lager 6-pack") }
        compose.onAllNodesWithTag("ForgottenItems_Carousel").fetchSemanticsNodes().single()
    }
}
