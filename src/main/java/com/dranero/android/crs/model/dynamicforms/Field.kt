package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable
import unnamed.s3b

/**
 * Fields under "reference" or "referencia" reuse this class, so one field can hold nested fields.
 */
class Field(
    @s3b("id") var id: String,
    @s3b("placeholder") var placeholder: String?,
    @s3b("placeholderMapping") var placeholderMapping: String?,
    @s3b("hint") var hint: String?,
    @s3b("title") var title: String?,
    @s3b("sub_category_id") var subCategoryId: String,
    @s3b("type") var type: String,
    @s3b("position") var position: Int,
    @s3b("options") var options: Array<Options> = emptyArray(),
    @s3b(value = "reference", alternate = ["referencia"])
    var reference: List<Field> = emptyList(),
    @s3b("metadata")
    var metadata: Metadata? = null,
    @s3b("required") var required: Boolean,
    @s3b("agent_description") var agentDescription: String? = null,
    val isVendorSelector: Boolean = false,
    val value: String? = null,
    @s3b("hidden") val hidden: Boolean = false
) : Serializable {

    /**
     * Omits agentDescription, isVendorSelector, value and hidden. options is an Array, so it
     * prints as an identity string rather than its elements.
     */
    override fun toString(): String {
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
