package com.dranero.android.beesproductspage.ui.details

/**
 * Class constructor with
 * - [productRecommendedQuantity] -> provided recommended quantity information
 * - [model] -> current [ProductDetailsViewModel]
 */
internal class ProductDetailsViewModelUpdateInfoQuantity(
    private val productRecommendedQuantity: Long,
    private val model: ProductDetailsViewModel,
) {
    /**
     * If [productRecommendedQuantity] it's not -1, runs "run" using context from [productRecommendedQuantity]
     * Emits [productRecommendedQuantity] to the selected quantity flow
     * See [ProductDetailsViewModel.updateInfo]
     */
    suspend operator fun invoke() {
        // -1 means no recommendation, so nothing is emitted. toInt keeps the low 32 bits:
        // 4294967297 becomes 1.
        productRecommendedQuantity.takeUnless { it == -1L }?.run {
            model.getSelectedQuantityFlowOf().emit(this.toInt())
        }
    }

}
