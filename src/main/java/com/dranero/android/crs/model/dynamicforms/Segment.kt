/*
 * Carries a Gson-mapped segment name with its English and native labels and its support category
 * and sub-category texts, and can render them all as a multi-line text block.
 */
package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only name is required; english and native default to the literal words "english" and "native",
 * and the four support fields default to empty strings, while an explicit null is kept.
 */
data class Segment(@SerializedName("name") var name: String,
                   @SerializedName("english") var english: String? = "english",
                   @SerializedName("native") var native: String? = "native",
                   @SerializedName("support_category_english") var supportCategoryEnglish: String? = "",
                   @SerializedName("support_category_native") var supportCategoryNative: String? = "",
                   @SerializedName("support_sub_category_english") var supportSubCategoryEnglish: String? = "",
                   @SerializedName("support_sub_category_native") var supportSubCategoryNative: String? = "") : Serializable {
    /**
     * Each field gets its own bracketed line labelled by its JSON key, and a null value prints as
     * "null".
     */
    override fun toString(): String {
        return " Segment { \n" +
                "[ name = $name ]\n" +
                "[ english = $english ]\n" +
                "[ native = $native ]\n" +
                "[ support_category_english = $supportCategoryEnglish ]\n" +
                "[ support_category_native = $supportCategoryNative ]\n" +
                "[ support_sub_category_english = $supportSubCategoryEnglish ]\n" +
                "[ support_sub_category_native = $supportSubCategoryNative ]\n" +
                "}"
    }
}
