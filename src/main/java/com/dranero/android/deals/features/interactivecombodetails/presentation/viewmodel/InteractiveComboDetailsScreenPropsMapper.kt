/*
 * Turns a promotion and two maps of quantities, keyed by item id and split into selected and in
 * cart, into the props of the interactive combo details screen. `map` is the only public entry
 * point. It fetches the promotion's shared combos, derives a combo state for the button, validates
 * the selected quantities, and builds the header cell, up to two combo groups and the description.
 * The mapper keeps no state of its own between calls, so each call depends only on its arguments
 * and the injected use cases.
 */
package com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel

import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.combo.usecases.GetInteractiveCombosGroupUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.ButtonProps
import unnamed.ComponentProps
import unnamed.CrossDiscountItem
import unnamed.ComboListGroupProps
import unnamed.GetInteractiveCombosState
import unnamed.GetSharedInteractiveCombosUseCase
import unnamed.ImageProps
import unnamed.InteractiveComboDetailsProps
import unnamed.InteractiveComboItemPropsMapper
import unnamed.InteractiveComboState
import unnamed.PlaceholderResolver
import unnamed.SharedInteractiveCombos
import unnamed.SoldByBadgeUseCase
import unnamed.ValidateQuantityUseCase
import unnamed.getQuantityOrZero
import unnamed.hasSingleValue
import unnamed.toIntOrZero
import com.dranero.android.deals.R

class InteractiveComboDetailsScreenPropsMapper(
    private val selectPlaceholderImageUseCase: PlaceholderResolver,
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val getInteractiveCombosState: GetInteractiveCombosState,
    private val getSharedInteractiveCombosUseCase: GetSharedInteractiveCombosUseCase,
    private val getInteractiveCombosGroupUseCase: GetInteractiveCombosGroupUseCase,
    private val soldByUseCase: SoldByBadgeUseCase,
    private val interactiveComboItemPropsMapper: InteractiveComboItemPropsMapper,
) {

    /**
     * Builds the header product cell for the promotion itself. Its id is the promotion's
     * generalId, and its image falls back to the resolver's placeholder resource.
     */
    private fun createPromotionCell(promotion: Deals): ProductCellProps<Deals> {
        val imageProps = ImageProps(
            imageUrl = promotion.image,
            placeholder = selectPlaceholderImageUseCase.placeholderResId,
        )

        val componentProps = ComponentProps(promotion.title)

        return ProductCellProps(
            item = promotion,
            image = imageProps,
            title = componentProps,
            id = promotion.generalId,
            soldByProps = promotion.vendor?.let {
                // The sold-by props are null when the promotion has no vendor.
                soldByUseCase.getSoldByProps(
                    variant = SoldByVariant.THUMBNAIL_URL,
                    name = it.displayName,
                    iconUrl = it.thumbnailUrl,
                )
            },
        )
    }

    /**
     * Selected and Partial both show the selected text, and only Selected forces the SELECTED
     * state. Partial and every other state show DEFAULT or DISABLED according to isEnabled, and
     * only those other states use the default text.
     */
    private fun createButtonProps(interactiveComboState: InteractiveComboState): ButtonProps {
        return when (interactiveComboState) {
            is InteractiveComboState.Selected -> {
                ButtonProps(State.SELECTED, R.string.selectedButtonText)
            }
            is InteractiveComboState.Partial -> {
                ButtonProps(
                    state = if (interactiveComboState.isEnabled) State.DEFAULT else State.DISABLED,
                    textRes = R.string.selectedButtonText,
                )
            }
            else -> {
                ButtonProps(
                    state = if (interactiveComboState.isEnabled) State.DEFAULT else State.DISABLED,
                    textRes = R.string.defaultButtonText,
                )
            }
        }
    }

    private fun mapQuantities(selectedQuantity: HashMap<String, Int>): Map<String, Int> {
        // Keys are kept as they are, and each value is replaced by the first element of what
        // `validate` returns for it with the arguments null, 0 and 9999.
        return selectedQuantity.mapValues { validateQuantityUseCase.validate(it.value, null, 0, 9999).first }
    }

    /**
     * Only the first two groups from the grouping use case are mapped, and any later groups are
     * dropped. Each item's quantity is looked up by `item.id()`. Its price is the first entry
     * under the item's label, or null when the promotion has no prices or none for that label.
     */
    private fun createListInfo(
        promotion: Deals,
        sharedInteractiveCombos: List<SharedInteractiveCombos>,
        selectedQuantity: Map<String, Int>,
    ) = getInteractiveCombosGroupUseCase(sharedInteractiveCombos).let { groupedCombos ->
        fun toCombo(item: CrossDiscountItem) =
            interactiveComboItemPropsMapper.map(
                item = item,
                quantity = selectedQuantity.getQuantityOrZero(item.id()),
                price = promotion.prices?.pricesByItem?.get(item.label)?.firstOrNull(),
            )

        // A missing second group, at index 1, yields an empty list rather than null, and the same
        // holds for the first group below.
        val secondList = groupedCombos.getOrNull(1)?.map { itemFl -> toCombo(itemFl) }
            ?: emptyList()
        val firstList = groupedCombos.firstOrNull()?.map { itemFl -> toCombo(itemFl) }
            ?: emptyList()

        Pair(firstList, secondList)
    }

    private fun createComboGroups(
        promotion: Deals,
        sharedInteractiveCombos: List<SharedInteractiveCombos>,
        selectedQuantity: Map<String, Int>,
    ): List<ComboListGroupProps<CrossDiscountItem>> {
        val (firstList, secondList) = createListInfo(
            promotion = promotion,
            sharedInteractiveCombos = sharedInteractiveCombos,
            selectedQuantity = selectedQuantity,
        )

        // With no items in the first group the screen shows no combo groups at all.
        if (firstList.isEmpty()) return emptyList()

        val sharedQuantity = promotion.sharedQuantity
        // The caps are the minimum quantities of the first and second sharedQuantity entries,
        // passed through toIntOrZero and then turned into text. For example, entries with minimums
        // 3 and 5 give "3" and "5".
        val firstCap = sharedQuantity?.firstOrNull()?.minimumQuantity.toIntOrZero().toString()
        val secondCap = sharedQuantity?.getOrNull(1)?.minimumQuantity.toIntOrZero().toString()

        // When the shared combos have a single value, the first group gets empty title and
        // subtitle props. Otherwise its title depends on whether a second group exists, and its
        // subtitle formats firstCap into the minimum quantity text.
        val (titleProp, capProps) = if (sharedInteractiveCombos.hasSingleValue()) {
            Pair(ComponentProps(), ComponentProps())
        } else {
            val title = if (secondList.isEmpty()) {
                R.string.singleGroupTitle
            } else {
                R.string.firstGroupTitle
            }
            Pair(
                ComponentProps(text = title),
                ComponentProps(text = R.string.minimumQuantityCap, formatValues = listOf(firstCap)),
            )
        }

        val combosNew = listOf(
            ComboListGroupProps(
                title = titleProp,
                subTitle = capProps,
                items = firstList,
            ),
        )

        // The second group is added only when it has items, and it uses its own title and
        // secondCap. The result therefore holds one or two groups.
        val combos = if (secondList.isNotEmpty()) {
            listOf(
                ComboListGroupProps(
                    title = ComponentProps(text = R.string.secondGroupTitle),
                    subTitle = ComponentProps(text = R.string.minimumQuantityCap, formatValues = listOf(secondCap)),
                    items = secondList,
                ),
            )
        } else {
            emptyList()
        }

        return combosNew + combos
    }

    fun map(
        promotion: Deals,
        selectedQuantity: HashMap<String, Int>,
        cartQuantity: HashMap<String, Int>,
    ): InteractiveComboDetailsProps {
        val sharedInteractiveCombos = getSharedInteractiveCombosUseCase.execute(promotion)
        // The combo state is computed from the raw selected quantities, while the groups below
        // receive the validated copy from `mapQuantities`.
        val interactiveComboState = getInteractiveCombosState.execute(
            sharedInteractiveCombos = sharedInteractiveCombos,
            selectedQuantity = selectedQuantity,
            cartQuantity = cartQuantity,
            items = promotion.items.orEmpty(),
        )

        val combos = createComboGroups(
            promotion = promotion,
            sharedInteractiveCombos = sharedInteractiveCombos,
            selectedQuantity = mapQuantities(selectedQuantity),
        )

        return InteractiveComboDetailsProps(
            promotion = promotion,
            productCellProps = createPromotionCell(promotion = promotion),
            interactiveComboGroups = combos,
            descriptionProps = ComponentProps(promotion.description),
            buttonProps = createButtonProps(interactiveComboState = interactiveComboState),
        )
    }
}
