/*
 * Turns a product Item into table rows for a product detail screen, using one of three layouts.
 * buildRows picks the layout: when the extendedPDP flag is on, it uses the extended layout, which
 * has up to ten rows and barcodes. Otherwise, a product with dynamic attributes gets one row per
 * attribute. Anything else gets three fixed rows.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.DynamicAttributes
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

class ProductDetailMapper(
    val flags: BrowseFlags,
) {

    /**
     * The flag check comes before the attribute check, so the extended layout is used even for a
     * null product or one that has attributes.
     */
    fun buildRows(product: Item?): ProductDetailsTableProps =
        if (isFeatureEnabled()) {
            buildDetailRows(product)
        } else if (product?.dynamicAttributes.isNullOrEmpty().not()) {
            // The non-null assertion holds because this branch needs a non-empty
            // product?.dynamicAttributes, and a null product cannot give one.
            @Suppress("BangBangOperator")
            buildAttributeRows(product!!)
        } else {
            // Reached when the flag is off and the product is null or has no dynamic attributes.
            buildBasicRows(product)
        }

    /**
     * A null flag counts as disabled.
     */
    fun isFeatureEnabled(): Boolean = flags.extendedPDP ?: false

    fun buildBasicRows(product: Item?): ProductDetailsTableProps {
        // Package, container and description rows, none with a barcode; a missing field gives a
        // null value instead of dropping the row.
        return ProductDetailsTableProps(
            item = listOf(
                DetailItemProps(
                    title = R.string.pdp_detail_package_name,
                    description = ComponentProps(
                        value = product?.itemPackage?.name,
                    ),
                    barcode = null,
                    extendedPdp = false,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_container_name,
                    description = ComponentProps(
                        value = product?.container?.name,
                    ),
                    barcode = null,
                    extendedPdp = false,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_description,
                    description = ComponentProps(
                        value = product?.description,
                    ),
                    barcode = null,
                    extendedPdp = false,
                ),
            ),
            extendedPdp = false,
        )
    }

    /**
     * Each row's title is the attribute's fieldName as literal text, not a string resource, and
     * its value is fieldValue.
     */
    fun buildAttributeRows(product: Item): ProductDetailsTableProps {
        // Rows are sorted before mapping, so they follow position values rather than list order; a
        // null attribute list becomes an empty table through orEmpty.
        val attributes = product.dynamicAttributes
            ?.sortedWith(ByPositionComparator())
            ?.map { attribute ->
                DetailItemProps(
                    titleText = attribute.fieldName,
                    description = ComponentProps(
                        value = attribute.fieldValue,
                    ),
                    barcode = null,
                    extendedPdp = false,
                )
            }.orEmpty()
        // The second argument is extendedPdp, which is false for this layout.
        return ProductDetailsTableProps(attributes, false)
    }

    fun buildDetailRows(product: Item?): ProductDetailsTableProps {
        // Rows without a barcode always stay, even with null values. The closing filter keeps a
        // UPC row only when its barcode's upc is non-blank, so a product with no case UPC gets
        // nine rows. The container/package row joins the names with a slash and uses empty text
        // for a missing name; for example, container Can with no package gives Can/.
        return ProductDetailsTableProps(
            item = listOf(
                DetailItemProps(
                    title = R.string.pdp_detail_sku,
                    description = ComponentProps(
                        value = product?.sku,
                    ),
                    barcode = null,
                    extendedPdp = true,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_upc_unit,
                    description = ComponentProps(
                        value = product?.upcUnit,
                    ),
                    barcode = BarcodeValue(product?.upcUnit),
                    extendedPdp = true,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_upc_case,
                    description = ComponentProps(
                        value = product?.upcCase,
                    ),
                    barcode = BarcodeValue(product?.upcCase),
                    extendedPdp = true,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_container_package,
                    description = ComponentProps(
                        value = "${product?.container?.name.orEmpty()}/${product?.itemPackage?.name.orEmpty()}",
                    ),
                    barcode = null,
                    extendedPdp = true,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_abv,
                    description = ComponentProps(
                        value = product?.abv?.let { "$it%" },
                    ),
                    barcode = null,
                    extendedPdp = true,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_supplier,
                    description = ComponentProps(
                        value = product?.supplier,
                    ),
                    barcode = null,
                    extendedPdp = true,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_country_of_origin,
                    description = ComponentProps(
                        value = product?.countryOfOrigin,
                    ),
                    barcode = null,
                    extendedPdp = true,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_ibu,
                    description = ComponentProps(
                        value = product?.ibu,
                    ),
                    barcode = null,
                    extendedPdp = true,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_style_type,
                    description = ComponentProps(
                        value = product?.styleType,
                    ),
                    barcode = null,
                    extendedPdp = true,
                ),
                DetailItemProps(
                    title = R.string.pdp_detail_detail_description,
                    description = ComponentProps(
                        value = product?.description,
                    ),
                    barcode = null,
                    extendedPdp = true,
                ),
            ).filter { it.barcode == null || it.barcode?.upc.isNullOrBlank().not() },
            extendedPdp = true,
        )
    }

    class ByPositionComparator : Comparator<DynamicAttributes> {
        override fun compare(a: DynamicAttributes, b: DynamicAttributes): Int {
            // compareValues ranks null below any value, so attributes with a null position sort
            // first.
            return compareValues(a.position, b.position)
        }
    }
}
