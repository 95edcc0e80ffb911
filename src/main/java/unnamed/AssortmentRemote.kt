/*
 * Gson-mapped holder for an optional quantityMultiplier read from JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AssortmentRemote(
    @field:SerializedName("quantityMultiplier")
    val quantityMultiplier: Int?
)
