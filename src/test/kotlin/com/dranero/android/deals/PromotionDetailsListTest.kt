package com.dranero.android.deals

import android.app.Application
import androidx.compose.ui.test.assertAny
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import com.dranero.android.deals.features.promotiondetailslist.PromotionDetailsListComponent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.PromotionDetailsProps

/**
 * The promotion rules of a deal as a list: each rule's title (a string resource) over its text,
 * in order, an expandable one as well; no rules, nothing drawn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionDetailsListTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `each rule shows its title over its text, in order, expandable or not`() {
        compose.setContent {
            PromotionDetailsListComponent(
                listOf(
                    PromotionDetailsProps(R.string.v_promotion_title_in_cart_offer, "Order 4 or more, get 10% off"),
                    PromotionDetailsProps(R.string.v_promotion_details_where_to_buy, "Lager 6 pk, Stout 12 pk", isExpandable = true)
                )
            )
        }

        compose.onNodeWithTag("promotion_details_title_0").assertTextEquals("Offer in cart")
        compose.onNodeWithTag("promotion_details_description_0").assertTextEquals("Order 4 or more, get 10% off")
        // The expandable wrapper composes its content once more to measure it.
        compose.onAllNodesWithTag("promotion_details_title_1").assertAny(hasText("Where to buy"))
        compose.onAllNodesWithTag("promotion_details_description_1").assertAny(hasText("Lager 6 pk, Stout 12 pk"))
    }

    @Test
    fun `no rules draw nothing`() {
        compose.setContent { PromotionDetailsListComponent(emptyList()) }

        compose.onNodeWithTag("promotion_details_title_0").assertDoesNotExist()
    }
}
