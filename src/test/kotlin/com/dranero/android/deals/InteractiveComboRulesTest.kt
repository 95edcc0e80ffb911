package com.dranero.android.deals

import android.app.Application
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.deals.di.CommonModules
import com.dranero.android.deals.di.mappers
import com.dranero.android.deals.features.interactivecombodetails.di.getInteractiveCombosModule
import com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel.InteractiveComboDetailsScreenPropsMapper
import com.dranero.android.sdk.SdkKoinRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ButtonProps
import unnamed.CrossDiscountItem
import unnamed.SharedQuantity

/**
 * The interactive combo details' screen props: the combo's two groups with the minimum each must
 * add up to, and the add button by where the picks stand against those minimums and the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractiveComboRulesTest {

    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + BrowseCommonsDI.modules + mappers + CommonModules.sharedUseCasesModule + getInteractiveCombosModule(),
        withBackend = true
    )

    @Before
    fun signIn() {
        app.signIn()
    }

    private val combo = Deals(
        generalId = "combo-pick",
        uniqueId = "combo-pick",
        type = "INTERACTIVE_COMBO",
        title = "Pick your IPA and stout",
        items = listOf(item("ipa", min = 1), item("stout"), item("lager")),
        sharedQuantity = listOf(SharedQuantity(listOf("ipa", "stout"), 4), SharedQuantity(listOf("lager"), 2)),
    )

    private fun item(id: String, min: Int? = null) =
        CrossDiscountItem(label = id, itemId = id, name = id, minimumQuantity = min, maxQuantity = 10)

    private fun button(selected: Map<String, Int>, cart: Map<String, Int>): ButtonProps =
        app.koin.get<InteractiveComboDetailsScreenPropsMapper>()
            .map(combo, HashMap(selected), HashMap(cart)).buttonProps

    @Test
    fun `the groups show their minimums and the button follows the picks against them and the cart`() {
        val props = app.koin.get<InteractiveComboDetailsScreenPropsMapper>()
            .map(combo, hashMapOf("ipa" to 1, "stout" to 3, "lager" to 2), hashMapOf())

        assertEquals(listOf(listOf("ipa", "stout"), listOf("lager")), props.interactiveComboGroups.map { group -> group.items.map { it.id } })
        assertEquals(listOf(listOf("4"), listOf("2")), props.interactiveComboGroups.map { it.subTitle.formatValues })
        assertEquals(R.string.firstGroupTitle, props.interactiveComboGroups.first().title.text)

        // The first group adds up to 2 (the IPA's minimum of 1 counts for its pick of 0): short of 4.
        assertEquals(ButtonProps(State.DISABLED, R.string.defaultButtonText), button(mapOf("stout" to 1, "lager" to 2), emptyMap()))
        // Every group reaches its minimum, nothing in the cart yet.
        assertEquals(ButtonProps(State.DEFAULT, R.string.defaultButtonText), button(mapOf("ipa" to 1, "stout" to 3, "lager" to 2), emptyMap()))
        // The picks are what the cart holds.
        val inCart = mapOf("ipa" to 2, "stout" to 2, "lager" to 2)
        assertEquals(ButtonProps(State.SELECTED, R.string.selectedButtonText), button(inCart, inCart))
        // Every item is in the cart and one pick changed: an update.
        assertEquals(ButtonProps(State.DEFAULT, R.string.selectedButtonText), button(inCart + ("lager" to 3), inCart))
    }
}
