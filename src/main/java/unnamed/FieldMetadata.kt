package unnamed

import com.dranero.android.crs.model.dynamicforms.Metadata
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A form field's input rules (mask, length, pattern, files, dates) as the second form services send them.
 */
data class FieldMetadata(
    @SerializedName("field_id") val fieldId: Long?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("date_pattern") val datePattern: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("keyboard_type") val keyboardType: String?,
    @SerializedName("mask") val mask: String?,
    @SerializedName("max_length") val maxLength: Int?,
    @SerializedName("regex_validation") val regexValidation: String?,
    @SerializedName("tip") val tip: String?,
    @SerializedName("file_max_limit") val fileMaxLimit: Int?,
    @SerializedName("file_max_size") val fileMaxSize: Long?,
    @SerializedName("maxDate") val maxDate: Date?,
    @SerializedName("minDate") val minDate: Date?,
    @SerializedName("type_orientation_rtl") val typeOrientationRtl: Boolean?,
    @SerializedName("segment_english_property") val segmentEnglishProperty: String?,
    @SerializedName("segment_native_property") val segmentNativeProperty: String?
) : java.io.Serializable {
    /**
     * The arguments are positional, so their order has to match Metadata's constructor parameter
     * for parameter. Nulls pass through unchanged.
     */
    fun toDomain() = Metadata(
        fieldId, placeholder, datePattern, label, keyboardType, mask, maxLength, regexValidation, tip,
        fileMaxLimit, fileMaxSize, maxDate, minDate, typeOrientationRtl, segmentEnglishProperty,
        segmentNativeProperty
    )
}
