package unnamed

/**
 * A product details row's barcode (`DetailItemProps.barcode`): its UPC. The details table that draws
 * it is not in the build.
 */
class BarcodeValue(val upc: String? = null)
