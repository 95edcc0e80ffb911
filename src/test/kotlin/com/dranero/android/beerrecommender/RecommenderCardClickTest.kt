/*
 * Builds ClickAndOpenDetailsPageCardUseCaseV2 with a listener that records which details call each
 * click produces. It then clicks hand-built ASItemModel cards and compares the recorded list. The
 * Configuration singleton's view-entire-order flag outlives a test and a quick-order click turns
 * it on, so setUp sets it to false again before each test. Cards differ only in id, use case, type
 * and promotion, so the outcome depends on those fields and on the CardLocation.
 */
package com.dranero.android.beerrecommender

import android.app.Application
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASItemEnum
import com.dranero.android.beerrecommender.data.enums.ASPromotionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASPromotionModel
import com.dranero.android.beerrecommender.data.model.RecommendationInfo
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.listeners.CardViewListenerImpl
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCaseV2
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import com.dranero.android.tapwiser.startup.manager.FirebaseRemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A click on a recommender card opens the details screen that fits it, through the recommender's
 * card-click use case and its card listener, with the remote-config switches of the app's defaults.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommenderCardClickTest {

    /**
     * Built without withBackend; the graph supplies only the repository and the argument of
     * FirebaseRemoteConfigManager.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module, environment = "PROD")

    /**
     * Filled in call order; the assertions compare the whole list, so an extra or missing details
     * call fails the test.
     */
    private val opened = mutableListOf<String>()

    /**
     * Only the four details calls add entries; every other navigation call falls to
     * NoOpRecommenderListener and leaves opened unchanged.
     */
    private val listener = object : NoOpRecommenderListener() {
        override fun openProductDetailsFragment(recommendationInfo: RecommendationInfo) {
            opened += "product ${recommendationInfo.itemId} at ${recommendationInfo.position} on ${recommendationInfo.screenDisplayed}"
        }
        override fun openComboDetails(recommendationInfo: RecommendationInfo) {
            opened += "combo ${recommendationInfo.itemId}"
        }
        override fun openFreeGoodsDetails(recommendationInfo: RecommendationInfo, platformId: String?) {
            opened += "free goods $platformId"
        }
        override fun openDiscountDetails(recommendationInfo: RecommendationInfo, platformId: String) {
            opened += "discount $platformId"
        }
    }

    /**
     * Assigned in setUp before every test; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var click: ClickAndOpenDetailsPageCardUseCaseV2

    @Before
    fun setUp() {
        // The instance is not kept; only its construction is needed, and it happens before the use
        // case is built.
        FirebaseRemoteConfigManager(app.koin.get())
        click = ClickAndOpenDetailsPageCardUseCaseV2(listener, CardViewListenerImpl(), app.koin.get<RecommenderRepository>())
        // Configuration.instance is shared across tests, so the flag is forced to false here; the
        // first test relies on it staying false until the quick-order click.
        Configuration.instance.setOnCardClickedViewEntireOrderToPdp(false)
    }

    /**
     * Every card has recommendationId rec-1 and position 2, so the product entry reads "at 2";
     * type defaults to ITEM and promotion to null.
     */
    private fun item(id: String, useCase: ASUseCaseEnum, type: ASItemEnum = ASItemEnum.ITEM, promotion: ASPromotionModel? = null) =
        ASItemModel(id = id, recommendationId = "rec-1", useCase = useCase, type = type, position = 2, promotion = promotion)

    @Test
    fun `a forgotten item opens its product details and a recommended combo its combo details`() {
        // A FORGOTTEN_ITEMS card from the carousel reaches openProductDetailsFragment with
        // screenDisplayed "Cart", as the expected string shows.
        click(item("sku-ipa-6", ASUseCaseEnum.FORGOTTEN_ITEMS), CardLocation.CAROUSEL)
        // A COMBO-typed CROSS_SELL_UP_SELL card in a LIST reaches openComboDetails.
        click(item("combo-1", ASUseCaseEnum.CROSS_SELL_UP_SELL, type = ASItemEnum.COMBO), CardLocation.LIST)

        assertEquals(listOf("product sku-ipa-6 at 2 on Cart", "combo combo-1"), opened)
        // Only quick-order cards of the entire-order list keep its sort and filter for the way back.
        assertFalse(Configuration.instance.onCardClickedViewEntireOrderToPdp)
        // A QUICK_ORDER card in the LIST location turns the flag on, while the two earlier clicks
        // left it off.
        click(item("sku-lager-6", ASUseCaseEnum.QUICK_ORDER), CardLocation.LIST)
        assertTrue(Configuration.instance.onCardClickedViewEntireOrderToPdp)
    }

    @Test
    fun `a featured offer opens its promotion's details (the offers link is on), an out-of-stock replacement card nothing`() {
        // A FREE_GOOD promotion whose platform id, platform-1, is what openFreeGoodsDetails
        // receives.
        val freeGood = ASPromotionModel("p-1", "Buy 3", "platform-1", null, ASPromotionTypeEnum.FREE_GOOD, null, false, "vp-1", false)
        click(item("sku-cola-12", ASUseCaseEnum.FEATURED_OFFERS, promotion = freeGood), CardLocation.CAROUSEL)
        // This card records nothing, so opened holds just the free-goods entry.
        click(item("sku-water-24", ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT), CardLocation.CAROUSEL)

        assertEquals(listOf("free goods platform-1"), opened)
    }
}
