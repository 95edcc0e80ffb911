/*
 * Hosts the empty-state composable in a classic view. An image resource and a message are kept in
 * Compose state that Content reads, so setState, or a direct write through the exposed states,
 * redraws the view with the new values.
 */
package com.dranero.android.fintech.invoice.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts as null and empty text until setState or a direct write sets them.
     */
    private val _imageRes: MutableState<Int?> = mutableStateOf(null)
    val imageRes: MutableState<Int?> get() = _imageRes

    private var _message: MutableState<String> = mutableStateOf("")
    /**
     * Both getters expose the mutable state itself, so callers can change it without going through
     * setState.
     */
    val message: MutableState<String> get() = _message

    @Composable
    override fun Content() {
        EmptyStateViewCompose(imageRes = _imageRes.value, stateDescription = _message.value)
    }

    /**
     * Sets image and message in turn, and each write updates state that Content reads.
     */
    fun setState(imageRes: Int, message: String) {
        _imageRes.value = imageRes
        _message.value = message
    }
}
