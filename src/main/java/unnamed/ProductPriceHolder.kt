/*
 * Holds a ProductPriceMapper; its empty companion allows extensions called on the class name.
 */
package unnamed

class ProductPriceHolder(val productPriceMapper: ProductPriceMapper) {
    companion object
}
