package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable

import unnamed.SerializedName2

data class FieldSegment(
    @SerializedName2("segment_english_property")
    var segmentEnglishProperty: String?,
    @SerializedName2("segment_native_property")
    var segmentNativeProperty: String?
) : Serializable {

    /**
     * Prints each property on its own line; a null property appears as the text null.
     */
    override fun toString(): String {
        return " FieldSegment { \n[ segment_english_property = $segmentEnglishProperty ]" +
                "\n[ segment_native_property = $segmentNativeProperty ]\n}"
    }
}
