/*
 * Renders recommender Compose content in a ComponentActivity under Robolectric, after AppStartRule
 * has started the app's Koin graph. The RuleChain puts AppStartRule outside the compose rule, so
 * the app starts before the compose activity exists and is torn down after it. One test takes
 * forgottenItemsComposable from the RecommenderActions in Koin and polls for its texts. The other
 * renders ViewMoreCardProvider directly and checks which variant's test tag appears.
 */
package com.dranero.android.beerrecommender

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.Modifier
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardActions
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardProps
import com.dranero.android.beerrecommender.ui.providers.ViewMoreCardProvider
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RecommenderActions

/**
 * The recommender's carousels as the app's screens take them: from the recommender's actions
 * (RecommenderActionsDI, loaded with the SDK's action modules at start), over the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RecommenderCarouselsTest {

    /**
     * Neither field is annotated as a rule; both run only through the chain below, in its order.
     */
    private val app = AppStartRule()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /** Signed in at the account's own store, as the account selection leaves the user (the stores from the backend). */
    @Before
    fun signIn() {
        // runBlocking makes addUser finish before any test body resolves recommender content.
        runBlocking {
            // The one store, for vendor-1, fills both StoreInfo slots and is the only list entry;
            // vendor-1 is also the vendor the carousel is asked for.
            val store = Store(id = "store-own", vendorId = "vendor-1")
            app.koin.get<UserDatabaseProvider>().addUser(
                User(
                    userID = "user-1",
                    currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"),
                    currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop")
                        .copy(storeInfo = StoreInfo(store, store, listOf(store)))
                )
            )
        }
    }

    @Test
    fun `the cart's forgotten items carousel shows the vendor's products the cart lacks, with their cards`() {
        val content = app.koin.get<RecommenderActions>().forgottenItemsComposable("vendor-1")
        // The app theme goes on the activity before setContent, so the content composes under
        // Bees_Theme_App.
        compose.activity.setTheme(R.style.Bees_Theme_App)
        compose.setContent { content() }

        // substring = true matches text inside longer node texts; fetchSemanticsNodes returns an
        // empty list instead of failing, so it works as a poll.
        fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        // Waits up to 20 000 ms for both the title and a product name; waitUntil throws a timeout
        // exception if they do not both appear.
        compose.waitUntil(20_000) { shows("Did you forget?") && shows("Lager 6-pack") }
        // single() throws unless exactly one node carries the carousel's tag.
        compose.onAllNodesWithTag("ForgottenItems_Carousel").fetchSemanticsNodes().single()
    }

    @Test
    fun `beside compact product cards the view-more card is the compact one`() {
        val props = ViewMoreCardProps(R.drawable.arrow, "More products", "See more", "View all")
        compose.activity.setTheme(R.style.Bees_Theme_App)
        compose.setContent {
            // With isDtass = false and productCardIsCompact = true, the provider must render the
            // card tagged VIEW_MORE_CARD_COMPACT.
            ViewMoreCardProvider(Modifier, isDtass = false, productCardIsCompact = true, props = props, actions = ViewMoreCardActions())
        }

        compose.onAllNodesWithTag("VIEW_MORE_CARD_COMPACT").fetchSemanticsNodes().single()
    }
}
