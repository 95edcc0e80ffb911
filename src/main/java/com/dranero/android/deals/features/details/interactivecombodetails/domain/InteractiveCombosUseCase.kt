/*
 * Loads an interactive combo deal and tracks per-item quantities so the detail screen can decide
 * how its add/update button should look. Quantity edits (increment, decrement, editFreeForm) write
 * into selectedQuantities, log the interaction, and then call refreshButtonState. That method
 * compares each selection with initialQuantities, grouping items by sharedQuantity when the deal
 * has groups and judging items one by one otherwise. updateTruck sends the selected items to the
 * truck repository, logs each returned change and the totals, and refreshes the state again.
 * initialQuantities is a public var, and comparisons only mean something once the caller has
 * filled it.
 */
package com.dranero.android.deals.features.details.interactivecombodetails.domain

import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.features.details.interactivecombodetails.InteractiveComboSegment
import com.dranero.android.deals.segment.model.EditMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.CrossDiscountItem
import unnamed.DealsRepository
import unnamed.InteractiveComboUpdate
import unnamed.InteractiveComboItem
import unnamed.ItemPrice
import unnamed.ProductQuantity
import unnamed.SharedInteractiveCombos
import unnamed.SharedQuantity
import unnamed.getQuantityOrZero

class InteractiveCombosUseCase(
    private val segment: InteractiveComboSegment,
    private val truckRepository: TruckRepository,
    private val browseFlags: BrowseFlags,
    private val promoFusionRepository: DealsRepository,
    private val promoFusionRepositoryV3: ComboInventoryRepository
) {

    /**
     * Hidden is always disabled. Standard and Active carry an enabled flag, which the group-based
     * path sets from whether every group minimum is met; the item-based path leaves it at the
     * default true.
     */
    sealed class ButtonState(val buttonEnabled: Boolean) {
        class Standard(buttonEnabled: Boolean = true) : ButtonState(buttonEnabled)
        class Hidden : ButtonState(false)
        class Active(buttonEnabled: Boolean = true) : ButtonState(buttonEnabled)
    }

    /**
     * Only refreshButtonState and its two helpers assign this, so it reflects the last refresh
     * rather than the current maps.
     */
    var buttonState: ButtonState = ButtonState.Standard()
        private set

    /**
     * Keys are item ids. updateTruck sends only items that have a key here, so an item the user
     * never touched is left out unless restoreInitialQuantities has filled it.
     */
    val selectedQuantities = HashMap<String, Int>()
    var initialQuantities: HashMap<String, Int> = HashMap()

    /**
     * Builds one entry per sharedQuantity group, with items in the order of the group's itemIds.
     * Ids that match no deal item are dropped, so dealsItems can be shorter than itemIds. A null
     * sharedQuantity gives an empty list, which makes refreshButtonState fall back to the
     * item-based path.
     */
    fun buildGroups(promotion: Deals): List<SharedInteractiveCombos> {
        val shared = promotion.sharedQuantity ?: return emptyList()
        return shared.map { group ->
            val matchingItems = ArrayList<CrossDiscountItem>().also { addMatchingItems(it, group, promotion) }
            SharedInteractiveCombos(matchingItems, group.minimumQuantity, group.itemIds)
        }
    }

    private fun addMatchingItems(list: ArrayList<CrossDiscountItem>, group: SharedQuantity, combo: Deals) {
        group.itemIds.forEach { id ->
            combo.items?.find { it.id() == id }?.let(list::add)
        }
    }

    /**
     * Gives the second group's minimum only when there are exactly two groups, the first has more
     * than one id, and the second has more than one id. Example: ids [A,B] then [C,D] with minimum
     * 4 gives 4. If the second group were [C] alone, or there were three groups, the result is
     * null.
     */
    fun getSecondGroupMinimum(promotion: Deals): Int? {
        val shared = promotion.sharedQuantity
        val min = shared?.getOrNull(1)?.minimumQuantity ?: 0
        val size = shared?.getOrNull(1)?.itemIds?.size ?: 0
        return if (hasMultipleOptions(promotion) && shared?.size == 2 && size > 1) {
            min
        } else {
            null
        }
    }

    fun hasMultipleOptions(promotion: Deals): Boolean =
        (promotion.sharedQuantity?.firstOrNull()?.itemIds?.size ?: 0) > 1

    /**
     * If the first group holds a single id, every group's items go into the second slot and the
     * first is empty. Example: [[A],[B,C]] gives ([], [A,B,C]), while [[A,B],[C],[D]] gives
     * ([A,B], [C,D]).
     */
    fun getGroups(promotion: Deals): Pair<List<CrossDiscountItem>, List<CrossDiscountItem>> {
        val groups = buildGroups(promotion)
        return if (isSingleItemGroup(groups)) {
            emptyList<CrossDiscountItem>() to groups.asSequence().flatMap { it.dealsItems }.toList()
        } else {
            val first = groups.firstOrNull()?.dealsItems ?: emptyList()
            val second = getSecondGroup(groups)
            first to second
        }
    }

    fun getSecondGroup(sharedInteractiveCombos: List<SharedInteractiveCombos>): List<CrossDiscountItem> {
        return if (sharedInteractiveCombos.size > 1) {
            sharedInteractiveCombos.subList(1, sharedInteractiveCombos.size).asSequence()
                .flatMap { it.dealsItems }.toList()
        } else emptyList()
    }

    /**
     * A null or empty list compares null with 1 and so returns false.
     */
    fun isSingleItemGroup(sharedQuantities: List<SharedInteractiveCombos>?): Boolean {
        return sharedQuantities?.firstOrNull()?.itemIds?.size == 1
    }

    /**
     * The flags are read inside the flow builder, so the repository is chosen when the flow is
     * collected. Both flags must be on to use the V3 repository.
     */
    fun getInteractiveCombo(comboId: String): Flow<Deals> = flow {
        val response = if (browseFlags.promoFusionV3Enabled && browseFlags.multiContractEnabled) {
            promoFusionRepositoryV3.fetchComboDeal(comboId = comboId, type = DealsType.INTERACTIVE_COMBO)
        } else {
            promoFusionRepository.getItem(comboId = comboId, type = DealsType.INTERACTIVE_COMBO)
        }
        emitAll(response)
    }

    /**
     * Writes a key for every item, using 0 where no initial quantity exists, and then refreshes.
     * The result is usually Hidden unless an initial quantity lies outside an item's min/max
     * bounds.
     */
    fun restoreInitialQuantities(promotion: Deals) {
        promotion.items.orEmpty().forEach { item ->
            selectedQuantities[item.id()] = initialQuantities.getQuantityOrZero(item.id())
        }
        refreshButtonState(promotion)
    }

    suspend fun trackView(promotion: Deals, referrer: String) {
        segment.logProductListViewed(promotion, referrer)
    }

    suspend fun handleSelection(promotion: Deals, referrer: String, promotionPosition: Int) {
        segment.logDetailPageViewed(promotion, referrer, promotionPosition)
    }

    /**
     * Picks the first price tier whose stepEnd is at least the quantity, comparing a missing
     * stepEnd as 9999. Example: tiers with stepEnd 5 and null give the first tier for quantity 3
     * and the second for 7. The tier map is looked up by label here, not by id.
     */
    fun buildItem(promotionItem: CrossDiscountItem, promotion: Deals): InteractiveComboItem {
        val quantity = selectedQuantities.getQuantityOrZero(promotionItem.id())
        val price = promotion.prices?.pricesByItem?.get(promotionItem.label)
            ?.find { quantity <= (it.stepEnd ?: 9999) }
        return InteractiveComboItem(promotionItem, price, quantity)
    }

    fun refreshButtonState(deals: Deals) {
        val groups = buildGroups(deals)
        if (groups.isNotEmpty()) updateButtonStateFromGroups(groups)
        else updateButtonStateFromItems(deals)
    }

    /**
     * Before comparing, each selection is clamped into the item's min/max. Example: minimum 2 with
     * nothing selected counts as 2 and matches an initial 2. anySelected becomes true whenever an
     * item's initial quantity is 0. Hidden wins when every clamped value equals its initial value
     * and all minimums are met. Active applies when some items had initial quantities and none had
     * 0. Standard covers everything else.
     */
    private fun updateButtonStateFromGroups(groups: List<SharedInteractiveCombos>) {
        var anySelected = false
        var hasInitialItems = false
        var allQuantitiesMatch = true
        var allGroupMinimumsMet = true

        groups.forEach { group ->
            var groupSelectedTotal = 0

            group.dealsItems.forEach { item ->
                val current = selectedQuantities.getQuantityOrZero(item.id())
                val initial = initialQuantities.getQuantityOrZero(item.id())
                var clamped = current
                item.minimumQuantity?.let { clamped = clampToMin(clamped, it) }
                item.maxQuantity?.let { clamped = clampToMax(clamped, it) }

                if (initial != 0) hasInitialItems = true else anySelected = true
                if (clamped != initial) allQuantitiesMatch = false
                groupSelectedTotal += clamped
            }

            // Once one group falls short, the flag stays false and later totals are not compared.
            if (allGroupMinimumsMet) {
                allGroupMinimumsMet = groupSelectedTotal >= group.minimumQuantity
            }
        }

        buttonState = when {
            allQuantitiesMatch && allGroupMinimumsMet -> ButtonState.Hidden()
            hasInitialItems && !anySelected -> ButtonState.Active(allGroupMinimumsMet)
            else -> ButtonState.Standard(allGroupMinimumsMet)
        }
    }

    /**
     * A null item list returns without touching buttonState. An empty list leaves allMatch true
     * and gives Hidden.
     */
    private fun updateButtonStateFromItems(combo: Deals) {
        val items = combo.items ?: return
        var anySelected = false
        var hasInitialItems = false
        var allMatch = true

        items.forEach { item ->
            val current = selectedQuantities.getQuantityOrZero(item.id())
            val initial = initialQuantities.getQuantityOrZero(item.id())
            var clamped = current
            item.minimumQuantity?.let { clamped = clampToMin(clamped, it) }
            item.maxQuantity?.let { clamped = clampToMax(clamped, it) }

            if (clamped != initial) allMatch = false
            if (initial != 0) hasInitialItems = true else anySelected = true
        }

        buttonState = when {
            allMatch -> ButtonState.Hidden()
            hasInitialItems && !anySelected -> ButtonState.Active()
            else -> ButtonState.Standard()
        }
    }

    fun increment(promotion: Deals, id: String, newQuantity: Int, itemPos: Int) =
        applyQuantity(id, newQuantity, itemPos, promotion, EditMethod.Plus)

    fun decrement(promotion: Deals, id: String, newQuantity: Int, itemPos: Int) =
        applyQuantity(id, newQuantity, itemPos, promotion, EditMethod.Minus)

    fun editFreeForm(promotion: Deals, id: String, newQuantity: Int, itemPos: Int) =
        applyQuantity(id, newQuantity, itemPos, promotion, EditMethod.FreeForm)

    /**
     * The map is written before the refresh so that the refresh sees the new value. newQuantity is
     * stored as given, and clamping applies only inside the state comparison.
     */
    private fun applyQuantity(
        itemId: String,
        newQuantity: Int,
        itemPos: Int,
        deal: Deals,
        method: EditMethod
    ) {
        selectedQuantities[itemId] = newQuantity
        segment.logQuantityInteraction(method, newQuantity, itemPos)
        refreshButtonState(deal)
    }

    /**
     * Null or empty items return before any repository call or logging.
     */
    suspend fun updateTruck(promotion: Deals, referrer: String, position: Int, page: Int, pageItemCount: Int) {
        val items = promotion.items
        if (items.isNullOrEmpty()) return

        val selected = items.filter { selectedQuantities.containsKey(it.id()) }
            .map { buildItem(it, promotion) }

        val updates = truckRepository.updateInteractiveCombo(
            InteractiveComboUpdate(promotion, selected),
            page,
            pageItemCount
        )

        var totalPrice = 0.0
        var productsAdded = 0

        // productsAdded counts every update whose new quantity is positive, including ones whose
        // quantity did not change.
        updates.forEach { quantity ->
            applyQuantityChange(items, quantity, promotion, referrer, position)
            totalPrice += quantity.totalPrice
            if (quantity.newQuantity > 0) productsAdded++
        }

        // The label is chosen from the state left by the last edit, before the refresh at the end
        // of this method.
        if (buttonState is ButtonState.Standard) {
            segment.logAddAllProducts(productsAdded, totalPrice, "Add All Button")
        } else {
            segment.logAddAllProducts(productsAdded, totalPrice, "Update")
        }

        refreshButtonState(promotion)
    }

    /**
     * Unlike buildItem, this looks up the price tier by the update's id. Nothing is logged when
     * the item or tier is missing or the quantity is unchanged. Otherwise 0 to n logs an add, n to
     * 0 logs a removal, and any other change logs an edit.
     */
    fun applyQuantityChange(
        items: List<CrossDiscountItem>,
        quantity: ProductQuantity,
        promotion: Deals,
        referrer: String,
        dealsPos: Int
    ) {
        val item = items.find { it.id() == quantity.id }
        val price = quantity.id?.let { promotion.prices?.pricesByItem?.get(it) }
            ?.find { quantity.newQuantity <= (it.stepEnd ?: 9999) }

        when {
            item == null || price == null || quantity.oldQuantity == quantity.newQuantity -> {}
            quantity.oldQuantity == 0 ->
                segment.logProductAdded(promotion, price, item, dealsPos, referrer, quantity.newQuantity)
            quantity.newQuantity == 0 ->
                segment.logProductRemoved(promotion, price, item, dealsPos, quantity.oldQuantity, referrer)
            else ->
                segment.logProductQuantityEdited(
                    promotion, price, item, dealsPos,
                    quantity.newQuantity, quantity.oldQuantity, referrer
                )
        }
    }

    fun onClose() = segment.logComboScreenViewed()

    /**
     * Uses the same tier rule as buildItem, keyed by id, with a missing stepEnd compared as 9999.
     */
    fun findMatchingTier(
        id: String,
        quantity: Int,
        promotion: Deals
    ): ItemPrice? {
        // An id with no steps yields null.
        val tiers = promotion.prices?.pricesByItem?.get(id) ?: emptyList()
        return tiers.firstOrNull { quantity <= (it.stepEnd ?: 9999) }
    }

    private fun clampToMax(comboQuantity: Int, maxQty: Int): Int {
        return if (comboQuantity > maxQty) maxQty else comboQuantity
    }

    private fun clampToMin(comboQuantity: Int, minQty: Int): Int {
        return if (comboQuantity < minQty) minQty else comboQuantity
    }

}
