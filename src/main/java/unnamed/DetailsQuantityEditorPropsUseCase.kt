package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item

/**
 * The legacy product details page's quantity editor for a product: the quantity picked and the
 * most stock allows (in pallets while the pallet switch is on), with [PdpMessages.INFO_MESSAGE]
 * while stock caps it.
 */
class DetailsQuantityEditorPropsUseCase(
    private val stockInfoUseCase: StockInfoUseCase,
    private val defaultQuantityLimits: DefaultQuantityLimits
) {
    fun execute(product: Item, selectedQuantity: Int, cartQuantity: Int, pallet: Boolean): QuantityEditorProps {
        val stock = stockInfoUseCase.getMaxQuantity(product.solutionType, product)
        val palletQuantity = product.palletQuantity ?: 0
        return QuantityEditorProps(
            quantity = selectedQuantity,
            maxQuantity = if (pallet && palletQuantity > 0) stock / palletQuantity else stock,
            infoMessage = PdpMessages.INFO_MESSAGE.takeIf { stock < defaultQuantityLimits.unlimitedQuantity }
        )
    }
}
