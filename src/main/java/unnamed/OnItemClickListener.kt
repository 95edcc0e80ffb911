/*
 * Callback that receives the ExchangeItemData of a clicked item as codeProduct.
 */
package unnamed

interface OnItemClickListener {
    fun onClick(codeProduct: ExchangeItemData)
}
