/*
 * Maps the V3 fulfilment block into Fulfillment and hands the vendor to VendorMapper.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemFulfillmentV3DTO
import com.dranero.android.beesdatasource.datasource.productlist.model.Fulfillment

class FulfillmentMapper(private val vendorMapper: VendorMapper) : DataRemoteMapper<ItemFulfillmentV3DTO?, Fulfillment?>() {
    /**
     * A null block gives null; a block without a vendor gives a Fulfillment whose vendor is null.
     */
    override fun toDomain(data: ItemFulfillmentV3DTO?): Fulfillment? = data?.let { Fulfillment(vendorMapper.toDomain(it.vendor)) }
}
