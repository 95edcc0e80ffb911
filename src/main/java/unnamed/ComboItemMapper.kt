/*
 * Turns one cross-discount combo item into the props for a combo list row, scaling its quantity by
 * the shopper's selection and taking the suggested price and volume label from the two injected
 * mappers.
 */
package unnamed

class ComboItemMapper(
    private val volumeInfoMapper: VolumeInfo,
    private val suggestedPricePropsMapper: SuggestedPricePropsMapper
) {

    fun computeQuantity(
        comboQuantity: Int?,
        selectedQuantity: Int
    ): Int {
        // A selection below 1 counts as 1, so a combo quantity of 3 gives 3 for a selection of 0
        // and 6 for a selection of 2; with no combo quantity the selection is returned as is, even
        // when it is 0.
        return comboQuantity?.let {
            it * if (selectedQuantity < 1) 1 else selectedQuantity
        } ?: selectedQuantity
    }

    fun toUiModel(
        comboItem: CrossDiscountItem,
        selectedQuantity: Int,
        isFreeGoodsItem: Boolean
    ): ComboListItemProps {
        val quantity: Int =
            computeQuantity(
                comboItem.quantity,
                selectedQuantity
            )

        val suggestedPriceProps: SuggestedPriceProps? =
            suggestedPricePropsMapper.createSuggestedPrice(
                comboItem.suggestedRetailPrice,
                comboItem.packageUnitOfMeasurement
            )

        val volume = VolumeProps(
            volumeFormatted = volumeInfoMapper.formatLabel(comboItem.toDealsItem()),
            returnable = comboItem.returnable ?: false
        )

        val title = ComponentProps(
            value = comboItem.name
        )

        val imageProps = ImageProps(
            imageUrl = comboItem.image
        )

        val quantityProps = ComponentProps(
            value = quantity.toString()
        )

        // Out of stock is fixed to false here.
        return ComboListItemProps(
            titleProps = title,
            imageProps = imageProps,
            volumeProps = volume,
            amountProps = quantityProps,
            showOutOfStock = false,
            isFree = isFreeGoodsItem,
            suggestedPriceProps = suggestedPriceProps
        )
    }

    companion object
}
