package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.DynamicAttributes
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

class ProductDetailMapper(
    val flags: BrowseFlags,
) {

    /**
     * Picks one of three layouts. The detail layout wins whenever the flag is on, even for a null
     * product. Otherwise the attribute layout is used if there is at least one dynamic attribute.
     * Otherwise the basic layout is used.
     */
    fun buildRows(product: Item?): ProductDetailsTableProps =
        if (isFeatureEnabled()) {
            buildDetailRows(product)
        } else if (product?.dynamicAttributes.isNullOrEmpty().not()) {
            // The branch test rules out a null product, because a null product gives a null
            // attribute list, which counts as null-or-empty.
            @Suppress("BangBangOperator")
            buildAttributeRows(product!!)
        } else {
            buildBasicRows(product)
        }

    /**
     * A null flag counts as off.
     */
    fun isFeatureEnabled(): Boolean = flags.extendedPDP ?: false

    /**
     * Always returns three rows. A null product or missing field still yields its row, with null
     * text.
     */
    fun buildBasicRows(product: Item?): ProductDetailsTableProps {
        return ProductDetailsTableProps(
            items = listOf(
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.packageName,
                    value = ComponentProps(
                        text = product?.itemPackage?.name,
                    ),
                    barcode = null,
                    isExpanded = false,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.containerName,
                    value = ComponentProps(
                        text = product?.container?.name,
                    ),
                    barcode = null,
                    isExpanded = false,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.description,
                    value = ComponentProps(
                        text = product?.description,
                    ),
                    barcode = null,
                    isExpanded = false,
                ),
            ),
            isExtended = false,
        )
    }

    /**
     * Rows follow ascending position, and sortedWith is stable, so equal positions keep their
     * incoming order. A null attribute list gives an empty, non-extended table.
     */
    fun buildAttributeRows(product: Item): ProductDetailsTableProps {
        val attributes = product.dynamicAttributes
            ?.sortedWith(ByPositionComparator())
            ?.map { attribute ->
                ProductDetailItemProps(
                    label = attribute.fieldName,
                    value = ComponentProps(
                        text = attribute.fieldValue,
                    ),
                    barcode = null,
                    isExpanded = false,
                )
            }.orEmpty()
        return ProductDetailsTableProps(attributes, false)
    }

    /**
     * All rows start expanded. Rows without a barcode are always kept. The two UPC rows are
     * dropped when their code is null or blank. ABV gets a percent sign, e.g. 5 becomes "5%". The
     * container/package row joins both names with a slash.
     */
    fun buildDetailRows(product: Item?): ProductDetailsTableProps {
        return ProductDetailsTableProps(
            items = listOf(
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.sku,
                    value = ComponentProps(
                        text = product?.sku,
                    ),
                    barcode = null,
                    isExpanded = true,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.upcUnit,
                    value = ComponentProps(
                        text = product?.upcUnit,
                    ),
                    barcode = Barcode(product?.upcUnit),
                    isExpanded = true,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.upcCase,
                    value = ComponentProps(
                        text = product?.upcCase,
                    ),
                    barcode = Barcode(product?.upcCase),
                    isExpanded = true,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.containerPackage,
                    value = ComponentProps(
                        text = "${product?.container?.name}/${product?.itemPackage?.name}",
                    ),
                    barcode = null,
                    isExpanded = true,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.abv,
                    value = ComponentProps(
                        text = product?.abv?.let { "$it%" },
                    ),
                    barcode = null,
                    isExpanded = true,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.supplier,
                    value = ComponentProps(
                        text = product?.supplier,
                    ),
                    barcode = null,
                    isExpanded = true,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.countryOfOrigin,
                    value = ComponentProps(
                        text = product?.countryOfOrigin,
                    ),
                    barcode = null,
                    isExpanded = true,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.ibu,
                    value = ComponentProps(
                        text = product?.ibu,
                    ),
                    barcode = null,
                    isExpanded = true,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.styleType,
                    value = ComponentProps(
                        text = product?.styleType,
                    ),
                    barcode = null,
                    isExpanded = true,
                ),
                ProductDetailItemProps(
                    labelRes = DetailLabels.ProductDetail.detailDescription,
                    value = ComponentProps(
                        text = product?.description,
                    ),
                    barcode = null,
                    isExpanded = true,
                ),
            ).filter { it.barcode == null || it.barcode?.upc.isNullOrBlank().not() },
            isExtended = true,
        )
    }

    /**
     * compareValues places a null position before any non-null one.
     */
    class ByPositionComparator : Comparator<DynamicAttributes> {
        override fun compare(a: DynamicAttributes, b: DynamicAttributes): Int {
            return compareValues(a.position, b.position)
        }
    }
}
