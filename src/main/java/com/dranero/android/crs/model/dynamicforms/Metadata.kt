package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable
import java.util.Date

import unnamed.SerializedName2

/**
 * Serialized key names are mostly snake_case, but maxDate and minDate use camelCase keys, so each
 * string must match the payload exactly. Only the two segment properties default to null, so
 * constructor calls may omit them.
 */
data class Metadata(
    @SerializedName2("field_id")
    var fieldId: Long?,
    @SerializedName2("placeholder")
    var placeholder: String?,
    @SerializedName2("date_pattern")
    var datePattern: String?,
    @SerializedName2("label")
    var label: String?,
    @SerializedName2("keyboard_type")
    var keyboardType: String?,
    @SerializedName2("mask")
    var mask: String?,
    @SerializedName2("max_length")
    var maxLength: Int?,
    @SerializedName2("regex_validation")
    var regexValidation: String?,
    @SerializedName2("tip")
    var tip: String?,
    @SerializedName2("file_max_limit")
    var fileMaxLimit: Int?,
    @SerializedName2("file_max_size")
    var fileMaxSize: Long?,
    @SerializedName2("maxDate")
    var maxDate: Date?,
    @SerializedName2("minDate")
    var minDate: Date?,
    @SerializedName2("type_orientation_rtl")
    var typeOrientationRtl: Boolean?,
    @SerializedName2("segment_english_property")
    var segmentEnglishProperty: String? = null,
    @SerializedName2("segment_native_property")
    var segmentNativeProperty: String? = null
) : Serializable
