/*
 * Carries one segment's name, plus English and native labels for its support category and
 * subcategory, as read from JSON, and turns it into the Segment domain model. As a data class it
 * derives equals, hashCode and copy from all seven properties, but it overrides toString with a
 * multi-line dump.
 */
package com.dranero.android.crs.model.dynamicforms.entity

import androidx.annotation.Keep
import com.dranero.android.crs.model.dynamicforms.Segment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Leaving out english or native at construction fills in the literal words english and native.
 */
@Keep
data class SegmentEntity(
    @SerializedName("name") var name: String?,
    @SerializedName("english") var english: String? = "english",
    @SerializedName("native") var native: String? = "native",
    @SerializedName("support_category_english") var suppCategoryEnglish: String? = "",
    @SerializedName("support_category_native") var suppCategoryNative: String? = "",
    @SerializedName("support_sub_category_english") var suppSubCategoryEnglish: String? = "",
    @SerializedName("support_sub_category_native") var suppSubCategoryNative: String? = "",
): Serializable {
    /**
     * A null name becomes an empty string; every other field goes to Segment as it is, nulls
     * included.
     */
    fun toDomain() = Segment(
        name ?: "",
        english,
        native,
        suppCategoryEnglish,
        suppCategoryNative,
        suppSubCategoryEnglish,
        suppSubCategoryNative,
    )

    override fun toString(): String {
        return  " Segment { \n" +
                "[ name = ${this.name} ]\n" +
                "[ english = ${this.english} ]\n" +
                "[ native = ${this.native} ]\n" +
                "[ supportCategoryEnglish = ${this.suppCategoryEnglish} ]\n" +
                "[ supportCategoryNative = ${this.suppCategoryNative} ]\n" +
                "[ supportSubCategoryEnglish = ${this.suppSubCategoryEnglish} ]\n" +
                "[ supportSubCategoryNative = ${this.suppSubCategoryNative} ]\n" +
                "}"
    }

}
