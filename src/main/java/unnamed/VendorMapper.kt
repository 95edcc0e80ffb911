/*
 * Copies a cart Vendor's id and name into a parcelable Vendor2.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Vendor

class VendorMapper : ListMapper<Vendor, Vendor2>() {
    override fun mapItem(data: Vendor) = Vendor2(id = data.id, name = data.name)
}
