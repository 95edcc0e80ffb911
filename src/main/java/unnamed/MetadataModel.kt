package unnamed

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date

/**
 * JSON keys are snake_case except maxDate and minDate, which use camelCase. Only fieldId,
 * keyboardType and value are non-null; every other key may map to null.
 */
data class MetadataModel(
    @JsonKey("field_id") val fieldId: Long,
    @JsonKey("keyboard_type") val keyboardType: String,
    @JsonKey("label") val label: String?,
    @JsonKey("placeholder") val placeholder: String?,
    @JsonKey("date_pattern") val datePattern: String?,
    @JsonKey("mask") val mask: String?,
    @JsonKey("max_length") val maxLength: Int?,
    @JsonKey("regex_validation") val regexValidation: String?,
    @JsonKey("tip") val tip: String?,
    @JsonKey("file_max_limit") val fileMaxLimit: Int?,
    @JsonKey("file_max_size") val fileMaxSize: Long?,
    @JsonKey("maxDate") val maxDate: Date?,
    @JsonKey("minDate") val minDate: Date?,
    @JsonKey("value") val value: Any,
    @JsonKey("segment_property") val segmentProperty: String?,
    @JsonKey("segment_english_property") val segmentEnglishProperty: String?,
    @JsonKey("segment_native_property") val segmentNativeProperty: String?,
    @JsonKey("type_orientation_rtl") val typeOriantation: Boolean?
)
