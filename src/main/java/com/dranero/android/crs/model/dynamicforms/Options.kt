package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable
import unnamed.SerializedName2

/**
 * Serializable with defaults for all but id, label and default. The last three fields carry no
 * SerializedName2 key, unlike the rest.
 */
data class Options(@SerializedName2("id") var id: Long?,
                   @SerializedName2("label") var label: String?,
                   @SerializedName2("default") var default: Boolean,
                   @SerializedName2("value") var value: String? = null,
                   @SerializedName2("tag_value") var tagValue: String? = null,
                   @SerializedName2("segment") var segment: Segment? = null,
                   @SerializedName2("has_children") var hasChildren: Boolean = false,
                   @SerializedName2("action") var action: String? = null,
                   @SerializedName2("isEntitySelectable") var isEntitySelectable: Boolean? = false,
                   val vendorId: String = "",
                   val iconName: String? = null,
                   val description: String? = null
): Serializable {
    /**
     * Shows only tagValue. A null tagValue yields the text "null", not an empty string.
     */
    override fun toString(): String {
        return tagValue.toString()
    }
}
