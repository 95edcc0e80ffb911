/*
 * Holds one choice of a dynamic form as a Gson-mapped, Serializable value that can point to a
 * Segment and flag that it has children.
 */
package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable with defaults for all but id, label and default. The last three fields carry no
 * SerializedName key, unlike the rest.
 */
data class Options(@SerializedName("id") var id: Long?,
                   @SerializedName("label") var label: String?,
                   @SerializedName("default") var default: Boolean,
                   @SerializedName("value") var value: String? = null,
                   @SerializedName("tag_value") var tagValue: String? = null,
                   @SerializedName("segment") var segment: Segment? = null,
                   @SerializedName("has_children") var hasChildren: Boolean = false,
                   @SerializedName("action") var action: String? = null,
                   @SerializedName("isEntitySelectable") var isEntitySelectable: Boolean? = false,
                   val vendorId: String = "",
                   val iconName: String? = null,
                   val description: String? = null
): Serializable {
    /**
     * Returns only tagValue as text, so the other fields never show and a null tagValue gives the
     * string "null" rather than an empty one.
     */
    override fun toString(): String {
        return tagValue.toString()
    }
}
