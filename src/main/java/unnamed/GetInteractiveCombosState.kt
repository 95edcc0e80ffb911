package unnamed

/**
 * The state of an interactive combo's picks. Each item's pick counts within its own minimum and
 * maximum (a pick of 0 with a minimum of 2 counts as 2). The picks are [InteractiveComboState.Selected]
 * when they equal the cart's quantities and every group reaches its minimum;
 * [InteractiveComboState.Partial] when every item is in the cart already but some pick differs;
 * else [InteractiveComboState.Default]. Without groups only the items' picks count, and the button
 * is always enabled.
 */
class GetInteractiveCombosState {

    fun execute(
        sharedInteractiveCombos: List<SharedInteractiveCombos>,
        selectedQuantity: Map<String, Int>,
        cartQuantity: Map<String, Int>,
        items: List<CrossDiscountItem>,
    ): InteractiveComboState {
        var anyNotInCart = false
        var anyInCart = false
        var allMatch = true
        items.forEach { item ->
            val picked = selectedQuantity.getQuantityOrZero(item.id()).counted(item)
            val inCart = cartQuantity.getQuantityOrZero(item.id())
            if (inCart != 0) anyInCart = true else anyNotInCart = true
            if (picked != inCart) allMatch = false
        }
        val minimumsMet = sharedInteractiveCombos.all { group ->
            group.dealsItems.sumOf { selectedQuantity.getQuantityOrZero(it.id()).counted(it) } >= group.minimumQuantity
        }
        return when {
            allMatch && minimumsMet -> InteractiveComboState.Selected
            anyInCart && !anyNotInCart -> InteractiveComboState.Partial(minimumsMet)
            else -> InteractiveComboState.Default(minimumsMet)
        }
    }

    private fun Int.counted(item: CrossDiscountItem): Int {
        var quantity = this
        item.minimumQuantity?.let { if (quantity < it) quantity = it }
        item.maxQuantity?.let { if (quantity > it) quantity = it }
        return quantity
    }
}
