package unnamed

class ComboItemMapper(
    private val volumeInfoMapper: VolumeInfo,
    private val suggestedPricePropsMapper: SuggestedPricePropsMapper
) {

    /**
     * The result is the combo quantity times the selected quantity, where a selection below 1
     * counts as 1. For example, (3, 2) gives 6 and (3, 0) gives 3. A null combo quantity returns
     * the selected quantity unchanged, even 0 or negative.
     */
    fun computeQuantity(
        comboQuantity: Int?,
        selectedQuantity: Int
    ): Int {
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
                comboItem.comboQuantity,
                selectedQuantity
            )

        val suggestedPriceProps: UnitPriceComponentProps =
            suggestedPricePropsMapper.createSuggestedPrice(
                comboItem.price,
                comboItem.unitOfMeasure
            )

        val volume = volumeInfoMapper.createVolumeProps(
            keyOf(comboItem)
        )

        val title = ComponentProps(
            text = comboItem.title
        )

        val imageProps = ImageProps(
            url = comboItem.imageUrl
        )

        // The displayed quantity is the computed total, not the raw selection.
        val quantityProps = ComponentProps(
            text = quantity.toString()
        )

        return ComboListItemProps(
            name = title,
            image = imageProps,
            volume = volume,
            quantity = quantityProps,
            false,
            isFreeGoodsItem = isFreeGoodsItem,
            unitPrice = suggestedPriceProps
        )
    }

    companion object
}
