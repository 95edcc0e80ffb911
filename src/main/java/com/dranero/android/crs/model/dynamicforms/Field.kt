/*
 * Describes one dynamic form field as Gson reads it, including its options, optional metadata and
 * nested child fields under reference. It can print itself as a multi-line debug dump.
 */
package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The reference property accepts either the JSON key "reference" or "referencia", and its entries
 * are full Field objects, so fields nest to any depth. The properties isVendorSelector and value
 * carry no SerializedName and are matched by their own names.
 */
class Field(
    @SerializedName("id") var id: String,
    @SerializedName("placeholder") var placeholder: String?,
    @SerializedName("placeholderMapping") var placeholderMapping: String?,
    @SerializedName("hint") var hint: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("sub_category_id") var subCategoryId: String,
    @SerializedName("type") var type: String,
    @SerializedName("position") var position: Int,
    @SerializedName("options") var options: Array<Options> = emptyArray(),
    @SerializedName(value = "reference", alternate = ["referencia"])
    var reference: List<Field> = emptyList(),
    @SerializedName("metadata")
    var metadata: Metadata? = null,
    @SerializedName("required") var required: Boolean,
    @SerializedName("agent_description") var agentDescription: String? = null,
    val isVendorSelector: Boolean = false,
    val value: String? = null,
    @SerializedName("hidden") val hidden: Boolean = false
) : Serializable {

    /**
     * The dump leaves out agentDescription, isVendorSelector, value and hidden, so two fields that
     * differ only in those print identically.
     */
    override fun toString(): String {
        // Each child in reference prints through its own toString, so nested dumps appear inline.
        // Options is an Array, which renders as a type-and-hash string rather than its elements.
        return " Field { \n" +
                "[ id = ${this.id} ]\n" +
                "[ placeholder = ${this.placeholder} ]\n" +
                "[ placeholderMapping = ${this.placeholderMapping} ]\n" +
                "[ hint = ${this.hint} ]\n" +
                "[ title = ${this.title} ]\n" +
                "[ sub_category_id = ${this.subCategoryId} ]\n" +
                "[ type = ${this.type} ]\n" +
                "[ reference = ${this.reference} \n" +
                "[ position = ${this.position} ]\n" +
                "[ option = ${this.options} ]\n" +
                "[ metadata = ${this.metadata} ]\n" +
                "[ required = ${this.required} ]\n" +
                "}"
    }
}
