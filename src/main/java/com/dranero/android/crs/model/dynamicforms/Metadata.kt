/*
 * Carries the settings for one form field: label, placeholder, tip, keyboard type, mask, length
 * and regex limits, file count and size limits, date pattern and bounds, text direction, and
 * segment properties. Gson fills it from JSON keys, and it is Serializable.
 */
package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, but only the two segment properties default to null, so the rest
 * must be given when it is built. minDate and maxDate use camelCase keys, unlike the others.
 */
data class Metadata(
    @SerializedName("field_id")
    var fieldId: Long?,
    @SerializedName("placeholder")
    var placeholder: String?,
    @SerializedName("date_pattern")
    var datePattern: String?,
    @SerializedName("label")
    var label: String?,
    @SerializedName("keyboard_type")
    var keyboardType: String?,
    @SerializedName("mask")
    var mask: String?,
    @SerializedName("max_length")
    var maxLength: Int?,
    @SerializedName("regex_validation")
    var regexValidation: String?,
    @SerializedName("tip")
    var tip: String?,
    @SerializedName("file_max_limit")
    var fileMaxLimit: Int?,
    @SerializedName("file_max_size")
    var fileMaxSize: Long?,
    @SerializedName("maxDate")
    var maxDate: Date?,
    @SerializedName("minDate")
    var minDate: Date?,
    @SerializedName("type_orientation_rtl")
    var typeOrientationRtl: Boolean?,
    @SerializedName("segment_english_property")
    var segmentEnglishProperty: String? = null,
    @SerializedName("segment_native_property")
    var segmentNativeProperty: String? = null
) : Serializable
