/*
 * Checks when DealsSharedPricesMapper makes a discount table from a deal's price steps, and what
 * the table holds. The mapper is built by hand on flags and a config from a Koin graph of the data
 * source module. Steps come from step(), which prices each one at 20.0 less its rate, with an
 * optional unit of measure. One test feeds shared prices to DiscountTableComposeViewModel on
 * onResume and polls its view state. The others call mapSteppedDiscount directly, which returns
 * null when no table is made.
 */
package com.dranero.android.deals

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.deals.features.discounttable.DiscountTableComposeViewModel
import com.dranero.android.sdk.SdkKoinRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.DealsSharedPricesMapper
import unnamed.DiscountTableViewProps
import unnamed.PromotionPriceFormatter
import unnamed.PromotionPriceStep
import unnamed.UnitOfMeasure

/**
 * The discount table of a deal's details: which price steps make a table, in which order, and
 * when it shows the price per unit of measure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountTableRulesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    /**
     * Lazy, so Koin from the rule is running when it is built.
     */
    private val mapper by lazy {
        val flags = BrowseFlags()
        val config = ConfigUseCase(AccountUseCase(app.koin.get()), app.koin.get(), flags)
        DealsSharedPricesMapper(flags, config, PromotionPriceFormatter(flags, config), CheckSteppedDiscountPriceUseCase())
    }

    /**
     * The price is derived from the rate: 10.0 gives 20.0 * 0.9 = 18.0, and 20.0 gives 16.0. A
     * null end marks the open last step.
     */
    private fun step(start: Int, end: Int?, rate: Double, uom: UnitOfMeasure? = null) =
        PromotionPriceStep(stepStart = start, stepEnd = end, discountRate = rate, originalPrice = 20.0, price = 20.0 * (1 - rate / 100), uom = uom)

    /**
     * A per-litre unit with its own discount price. It is given to every step where the price per
     * unit should show.
     */
    private val litre = UnitOfMeasure(value = "L", discountPrice = 1.5)

    @Test
    fun `a stepped discount priced per litre shows its steps in order with the price per unit`() {
        val viewModel = DiscountTableComposeViewModel(mapper, app.koin.get())

        // The steps are passed last first, 10+ before 1-9, and the table below comes out ordered
        // by step start.
        viewModel.onResume(DealsSharedPrices(listOf(step(10, null, 20.0, litre), step(1, 9, 10.0, litre)), "STEPPED_DISCOUNT"))
        val table = awaitTable(viewModel)

        assertTrue(table.shouldShowPricePerUnit)
        assertEquals("L", table.header.priceUnit)
        // An end of 9 renders as "1-9", and a null end renders as "10+".
        assertEquals(listOf("1-9", "10+"), table.items.map { it.quantity.value })
        // Rates are shown with two decimals and a percent sign, as one list of values per row.
        assertEquals(listOf(listOf("10.00%"), listOf("20.00%")), table.items.map { it.discount.formatValues })
    }

    @Test
    fun `an ABI store or steps without a unit price get the plain table`() {
        val perLitre = DealsSharedPrices(listOf(step(1, 9, 10.0, litre), step(10, null, 20.0, litre)), "STEPPED_DISCOUNT")
        val plain = DealsSharedPrices(listOf(step(1, 9, 10.0), step(10, null, 20.0)), "STEPPED_DISCOUNT")

        // Every step has a unit here, yet isABIStore = true turns the price per unit off.
        val forAbi = mapper.mapSteppedDiscount(perLitre, isABIStore = true)!!
        val withoutUnit = mapper.mapSteppedDiscount(plain, isABIStore = false)!!

        assertEquals(false, forAbi.shouldShowPricePerUnit)
        assertEquals(false, withoutUnit.shouldShowPricePerUnit)
        assertEquals(listOf("1-9", "10+"), withoutUnit.items.map { it.quantity.value })
    }

    @Test
    fun `a single step or a plain discount makes no table`() {
        // A single step makes no table. A type other than STEPPED_DISCOUNT makes none either, even
        // with two steps.
        assertNull(mapper.mapSteppedDiscount(DealsSharedPrices(listOf(step(1, null, 10.0)), "STEPPED_DISCOUNT"), false))
        assertNull(mapper.mapSteppedDiscount(DealsSharedPrices(listOf(step(1, 9, 10.0), step(10, null, 20.0)), "DISCOUNT"), false))
    }

    /**
     * Polls up to 200 times, 10 ms apart, running the main looper's queued work so the view
     * model's updates land. On timeout it returns the current state, which may have no items, and
     * the assertions then fail.
     */
    private fun awaitTable(viewModel: DiscountTableComposeViewModel): DiscountTableViewProps {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.viewState.value.takeIf { it.items.isNotEmpty() }?.let { return it }
            Thread.sleep(10)
        }
        return viewModel.viewState.value
    }
}
