package com.dranero.android.crs.model.dynamicforms.entity

import androidx.annotation.Keep
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Metadata
import com.dranero.android.crs.model.dynamicforms.v2.FieldDTOV2
import com.dranero.android.crs.model.dynamicforms.v2.OptionsDTOV2
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * reference is also read from the alternate JSON key referencia; options and reference default to
 * empty, and metadata and agentDescription default to null.
 */
@Keep
class FieldEntityDTO(
    @SerializedName("id") var id: String,
    @SerializedName("placeholder") var placeholder: String?,
    @SerializedName("placeholderMapping") var placeholderMapping: String?,
    @SerializedName("hint") var hint: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("subCategoryId") var subCategoryId: String,
    @SerializedName("type") var type: String,
    @SerializedName("position") var position: Int,
    @SerializedName("options") var options: Array<OptionsDTOV2> = arrayOf(),
    @SerializedName(value = "reference", alternate = ["referencia"]) var reference: List<FieldDTOV2> = listOf(),
    @SerializedName("metadata") var metadata: Metadata? = null,
    @SerializedName("required") var required: Boolean,
    @SerializedName("agentDescription") var agentDescription: String? = null,
    @SerializedName("isVendorSelector") val isVendorSelector: Boolean = false,
    @SerializedName("value") val value: String? = null,
    @SerializedName("hidden") val hidden: Boolean = false
): Serializable {
    /**
     * Field receives its arguments by position, so this order must match Field's constructor
     * parameters; options is mapped and turned back into an array, while reference stays a List.
     */
    fun toDomain() = Field(
        id,
        placeholder,
        placeholderMapping,
        hint,
        title,
        subCategoryId,
        type,
        position,
        options.map { it.toDomain() }.toTypedArray(),
        reference.map { it.toDomain() },
        metadata,
        required,
        agentDescription,
        isVendorSelector,
        value,
        hidden
    )

    /**
     * Prints every property except agentDescription, isVendorSelector, value and hidden.
     */
    override fun toString(): String {
        return " Field { \n" +
                "[ id = ${this.id} ]\n" +
                "[ placeholder = ${this.placeholder} ]\n" +
                "[ placeholderMapping = ${this.placeholderMapping} ]\n" +
                "[ hint = ${this.hint} ]\n" +
                "[ title = ${this.title} ]\n" +
                "[ subcategoryid = ${this.subCategoryId} ]\n" +
                "[ type = ${this.type} ]\n" +
                "[ reference = ${this.reference} \n" +
                "[ position = ${this.position} ]\n" +
                "[ option = ${this.options} ]\n" +
                "[ metadata = ${this.metadata} ]\n" +
                "[ required = ${this.required} ] \n" +
                "}"
    }

}
