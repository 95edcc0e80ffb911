package unnamed

import com.dranero.android.crs.model.multicontract.MultiContractVendor
import com.google.gson.annotations.SerializedName

/**
 * The vendors an account buys from (the multi-contract vendor choice of a request).
 */
data class VendorsResponse(
    @SerializedName("vendors") val vendors: List<MultiContractVendor>?
)
