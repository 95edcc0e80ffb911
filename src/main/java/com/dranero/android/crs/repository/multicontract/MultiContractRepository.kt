/*
 * Retrieves the vendors for a store and account through safeApiCall and returns an ApiResult; the
 * API receives accountId before storeId, the reverse of this method's parameter order.
 */
package com.dranero.android.crs.repository.multicontract

import com.dranero.android.crs.common.extensions.ApiResult
import com.dranero.android.crs.common.extensions.safeApiCall
import unnamed.MultiContractApi
import unnamed.VendorsResponse

class MultiContractRepository(private val multiContractAPI: MultiContractApi) {

    suspend fun retrieveVendors(storeId: String, accountId: String): ApiResult<VendorsResponse> {
        return safeApiCall { multiContractAPI.getVendors(accountId, storeId) }
    }

}
