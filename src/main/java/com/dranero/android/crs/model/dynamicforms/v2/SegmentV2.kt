package com.dranero.android.crs.model.dynamicforms.v2

import com.dranero.android.crs.model.dynamicforms.Segment
import com.google.gson.annotations.SerializedName

/**
 * A category's or option's analytics names as the second form services send them.
 */
data class SegmentV2(
    @SerializedName("name") val name: String?,
    @SerializedName("english") val english: String?,
    @SerializedName("native") val native: String?,
    @SerializedName("supportCategoryEnglish") val supportCategoryEnglish: String?,
    @SerializedName("supportCategoryNative") val supportCategoryNative: String?,
    @SerializedName("supportSubCategoryEnglish") val supportSubCategoryEnglish: String?,
    @SerializedName("supportSubCategoryNative") val supportSubCategoryNative: String?
) {
    /**
     * Only name gets a default, an empty string. The six other names pass through nullable, in the
     * positional order that Segment's parameters must match.
     */
    fun toDomain() = Segment(
        name.orEmpty(), english, native, supportCategoryEnglish, supportCategoryNative,
        supportSubCategoryEnglish, supportSubCategoryNative
    )
}
