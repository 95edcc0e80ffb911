/*
 * Holds a serializable asset record whose nullable string fields all default to empty, so create()
 * builds an asset that isEmpty reports as empty.
 */
package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable

data class Assets(
    val id: String? = "",
    val category: String? = "",
    val brand: String? = "",
    val serialNumber: String? = "",
    val tag: String? = ""
) : Serializable {
    companion object {
        fun create(): Assets = Assets()
    }

    /**
     * Only id decides the result: a null id or a zero-length id counts as empty, whatever the
     * other fields hold.
     */
    fun isEmpty(): Boolean = id?.isEmpty() == true || id == null
}
