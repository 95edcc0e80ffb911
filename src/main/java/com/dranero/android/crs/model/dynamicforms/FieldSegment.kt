/*
 * Holds an English and a native segment property, each read by Gson from its snake_case JSON key.
 */
package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FieldSegment(
    @SerializedName("segment_english_property")
    var segmentEnglishProperty: String?,
    @SerializedName("segment_native_property")
    var segmentNativeProperty: String?
) : Serializable {

    /**
     * Builds multi-line output, and a null property appears as the word null.
     */
    override fun toString(): String {
        return " FieldSegment { \n[ segment_english_property = $segmentEnglishProperty ]" +
                "\n[ segment_native_property = $segmentNativeProperty ]\n}"
    }
}
