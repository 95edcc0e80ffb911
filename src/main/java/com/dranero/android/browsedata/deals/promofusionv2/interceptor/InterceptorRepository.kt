/*
 * Decides whether the combos, discounts and free-goods tabs are shown and publishes the result as
 * a reordered TabsConfiguration on values. The three flags are set by snapshotFlags,
 * disableUnavailableFlags or recordAttempt, and each of these then calls validateValues.
 * validateValues emits only once all three flags are non-null. After reset, nothing is emitted
 * until all three are set again.
 */
package com.dranero.android.browsedata.deals.promofusionv2.interceptor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.CoroutineDispatchers
import unnamed.BrowseFlags
import unnamed.DiscountTypes
import unnamed.Tab
import unnamed.TabsConfiguration

class InterceptorRepository(
    private val browseFlags: BrowseFlags,
    private val browseDispatcher: CoroutineDispatchers,
) {
    /**
     * Null means the state is not yet known, and validateValues returns early while any of the
     * three is null.
     */
    private var comboValue: Boolean? = null
    private var discountValue: Boolean? = null
    private var freeGoodValue: Boolean? = null

    /**
     * These count consecutive failures for each group, and any non-failed recorded attempt sets
     * the count back to 0.
     */
    private var comboFails: Int = 0
    private var discountFails: Int = 0
    private var freeGoodFails: Int = 0

    /**
     * This flow has no replay, so a collector that subscribes late does not see earlier
     * configurations.
     */
    private val mutableValuesFlow: MutableSharedFlow<TabsConfiguration> = MutableSharedFlow()
    val values: SharedFlow<TabsConfiguration> = mutableValuesFlow

    /**
     * The tab order is read from the flags each time the emitting coroutine runs, not when the
     * flags were set.
     */
    private val types
        get() = browseFlags.dealsTabsOrder

    fun snapshotFlags() {
        comboValue = browseFlags.comboPromotionsEnabled
        discountValue = browseFlags.discountPromotionsEnabled
        freeGoodValue = browseFlags.freeGoodPromotionsEnabled
        validateValues()
    }

    @Synchronized
    fun reset() {
        comboValue = null
        discountValue = null
        freeGoodValue = null

        comboFails = 0
        discountFails = 0
        freeGoodFails = 0
    }

    /**
     * Enabled flags leave their value as it was, so a null value stays null and still blocks
     * emission.
     */
    fun disableUnavailableFlags() {
        if (!browseFlags.comboPromotionsEnabled) {
            comboValue = false
        }
        if (!browseFlags.discountPromotionsEnabled) {
            discountValue = false
        }
        if (!browseFlags.freeGoodPromotionsEnabled) {
            freeGoodValue = false
        }
        validateValues()
    }

    fun recordAttempt(
        type: String,
        statusCode: Int,
        itemCount: Int,
        failed: Boolean = false,
        hasItems: Boolean,
        wasRequest: Boolean,
    ) {
        // Attempts with a non-zero status code, or those marked as a request, change no state and
        // trigger no emission.
        if (statusCode != 0 || wasRequest) return

        // With itemCount 0, failed false and hasItems false, this is false. A failed attempt
        // always gives true here, and only the fail count can then turn the tab off.
        val shouldEnable = !(itemCount <= 0 && !failed && !hasItems)

        // A type that is in no group changes nothing, but validateValues still runs and can emit
        // the current configuration again.
        if (DiscountTypes.comboTypes.contains(type)) {
            comboFails = if (failed) comboFails + 1 else 0
            comboValue = shouldEnable(comboFails, shouldEnable)
        } else if (DiscountTypes.discountTypes.contains(type)) {
            discountFails = if (failed) discountFails + 1 else 0
            discountValue = shouldEnable(discountFails, shouldEnable)
        } else if (DiscountTypes.freeGoodTypes.contains(type)) {
            freeGoodFails = if (failed) freeGoodFails + 1 else 0
            freeGoodValue = shouldEnable(freeGoodFails, shouldEnable)
        }
        validateValues()
    }

    /**
     * For example, the first failure gives fails 1 and keeps the value, while a second consecutive
     * failure gives fails 2 and disables the tab.
     */
    private fun shouldEnable(fails: Int, value: Boolean): Boolean = if (fails > 1) false else value

    @Synchronized
    fun validateValues() {
        val combo = comboValue ?: return
        val promo = discountValue ?: return
        val freeGood = freeGoodValue ?: return

        // The emit runs in a new coroutine on the browse dispatcher, so this method returns before
        // collectors receive the configuration.
        CoroutineScope(browseDispatcher.dispatcher).launch {
            // indexOf gives -1 for a tab name that is missing from dealsTabsOrder.
            val tabs = arrayListOf(
                Tab("COMBOS", combo, types.indexOf("COMBOS")),
                Tab("DISCOUNTS", promo, types.indexOf("DISCOUNTS")),
                Tab("FREEGOODS", freeGood, types.indexOf("FREEGOODS"))
            )
            mutableValuesFlow.emit(TabsConfiguration(tabs).reorderTabs())
        }
    }
}
