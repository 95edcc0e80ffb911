/*
 * Gson-mapped metadata for one input field: keyboard type, label, mask, length and regex limits,
 * file upload limits, date bounds and segment properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only fieldId, keyboardType and value are non-null in Kotlin, but Gson sets fields reflectively,
 * so a missing JSON key can still leave them null at runtime. Because value is typed Any, callers
 * must check its runtime type.
 */
data class MetadataModel(
    @SerializedName("field_id") val fieldId: Long,
    @SerializedName("keyboard_type") val keyboardType: String,
    @SerializedName("label") val label: String?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("date_pattern") val datePattern: String?,
    @SerializedName("mask") val mask: String?,
    @SerializedName("max_length") val maxLength: Int?,
    @SerializedName("regex_validation") val regexValidation: String?,
    @SerializedName("tip") val tip: String?,
    @SerializedName("file_max_limit") val fileMaxLimit: Int?,
    @SerializedName("file_max_size") val fileMaxSize: Long?,
    @SerializedName("maxDate") val maxDate: Date?,
    @SerializedName("minDate") val minDate: Date?,
    @SerializedName("value") val value: Any,
    @SerializedName("segment_property") val segmentProperty: String?,
    @SerializedName("segment_english_property") val segmentEnglishProperty: String?,
    @SerializedName("segment_native_property") val segmentNativeProperty: String?,
    @SerializedName("type_orientation_rtl") val typeOriantation: Boolean?
)
