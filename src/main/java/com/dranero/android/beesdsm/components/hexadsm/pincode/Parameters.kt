package com.dranero.android.beesdsm.components.hexadsm.pincode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Callbacks take a String and a Boolean. Title, error message and error visibility are
 * MutableState, so the caller can change them after the component is built.
 */
class Parameters(
    val pinText: String,
    val onPinCodeTextChange: (String, Boolean) -> Unit,
    val onError: () -> Unit,
    // Title text
    val titleText: MutableState<String> = mutableStateOf(""),
    // Error message for when the pinCode is wrong
    val errorMessage: MutableState<String> = mutableStateOf(""),
    // Shows error message
    val showError: MutableState<Boolean> = mutableStateOf(false),
    // Number of digits expected in the component
    val pinCount: Int = 4,
    // Configuration for the cell size, small, medium and large
    val size: Size = Size.SMALL,
    // Events clearing the PIN code
    val clearText: Boolean = false,
    // Visible PIN
    val showMagicEye: Boolean = false
)
