/*
 * Drives InterceptorRepository directly and records every TabsConfiguration it emits. This checks
 * how the flags and the reported first-page results enable, hide and order the deals tabs. Each
 * test builds its own repository, with a collector on an unconfined scope, so each emission is
 * already in layouts when the next assertion runs. snapshotFlags sets the first layout; the third
 * test shows that attempts recorded before it emit nothing.
 */
package com.dranero.android.browsedata

import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.BrowseFlags
import unnamed.CoroutineDispatchers
import unnamed.TabsConfiguration

/**
 * Which deals tabs show, and in what order: the flags first, then what the promotions service
 * answers for each kind of deal.
 */
class DealsTabsTest {

    /**
     * Unconfined runs the collector in the caller's thread until it suspends, so emissions are
     * recorded synchronously. The scope is shared by every repository a test builds.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val layouts = mutableListOf<TabsConfiguration>()

    /**
     * Both dispatchers are Unconfined for the same reason. The collector is launched as the
     * repository is built, before any call that could emit.
     */
    private fun repository(flags: BrowseFlags) =
        InterceptorRepository(flags, CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)).also {
            scope.launch { it.values.collect { layout -> layouts += layout } }
        }

    /**
     * Reduces a layout to name and enabled pairs, so a whole ordering can be compared in one
     * assertion.
     */
    private fun TabsConfiguration.shown() = tabs.map { it.name to it.enabled }

    @After
    fun stop() = scope.cancel()

    @Test
    fun `the tabs follow the flags in the configured order`() {
        val interceptor = repository(
            BrowseFlags(
                comboPromotionsEnabled = true,
                discountPromotionsEnabled = false,
                freeGoodPromotionsEnabled = true,
                dealsTabsOrder = listOf("FREEGOODS", "COMBOS")
            )
        )

        interceptor.snapshotFlags()

        // DISCOUNTS is off by flag but is still listed, disabled, after the two tabs named in
        // dealsTabsOrder.
        assertEquals(listOf("FREEGOODS" to true, "COMBOS" to true, "DISCOUNTS" to false), layouts.single().shown())
    }

    @Test
    fun `an empty first page hides a tab, one failure does not, a second one does`() {
        val interceptor = repository(
            BrowseFlags(comboPromotionsEnabled = true, discountPromotionsEnabled = true, freeGoodPromotionsEnabled = true)
        )
        interceptor.snapshotFlags()

        // A discounts first page with no items hides DISCOUNTS straight away and moves it to the
        // end.
        interceptor.recordAttempt("STEPPED_DISCOUNT", statusCode = 0, itemCount = 0, hasItems = false, wasRequest = false)
        // One failed free-goods attempt leaves FREEGOODS enabled, as the next assertion shows.
        interceptor.recordAttempt("FREE_GOOD", statusCode = 0, itemCount = 0, failed = true, hasItems = false, wasRequest = false)
        assertEquals(listOf("COMBOS" to true, "FREEGOODS" to true, "DISCOUNTS" to false), layouts.last().shown())

        // A second failure for the same type disables FREEGOODS, which is then listed after
        // DISCOUNTS.
        interceptor.recordAttempt("FREE_GOOD", statusCode = 0, itemCount = 0, failed = true, hasItems = false, wasRequest = false)
        assertEquals(listOf("COMBOS" to true, "DISCOUNTS" to false, "FREEGOODS" to false), layouts.last().shown())
    }

    @Test
    fun `later pages and reset tabs decide nothing`() {
        val interceptor = repository(BrowseFlags(comboPromotionsEnabled = true))

        // Before any snapshot, neither this attempt nor disableUnavailableFlags emits a layout.
        interceptor.recordAttempt("FIXED_COMBO_DISCOUNT", statusCode = 2, itemCount = 0, hasItems = false, wasRequest = false)
        interceptor.disableUnavailableFlags()
        assertTrue(layouts.isEmpty())

        interceptor.snapshotFlags()
        // After reset, a first page with three items adds no layout, so only the snapshot's layout
        // is recorded.
        interceptor.reset()
        interceptor.recordAttempt("FIXED_COMBO_DISCOUNT", statusCode = 0, itemCount = 3, hasItems = true, wasRequest = false)
        assertEquals(1, layouts.size)
    }
}
