/*
 * Wraps the page-level empty or error state composable in a classic Android View so that
 * View-based screens can show it. setState and setAction write into Compose state fields that
 * Content reads, so each call recomposes the page. The two setters are independent and can be
 * called in either order.
 */
package com.dranero.android.orderhistory.ui.customviews.hexa

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class StatePageLevelView : AbstractComposeView {

    constructor(context: Context): this(context, null)
    constructor(context: Context,attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context,attrs: AttributeSet?,defStyle: Int) : super(context, attrs, defStyle)

    private var buttonDescription by mutableStateOf("")
    private var stateDescription by mutableStateOf("")
    /**
     * Stays null until setAction is called, and while it is null the composable shows no button.
     */
    private var onClickListener by mutableStateOf<(() -> Unit)?>(null)
    private var imageRes by mutableStateOf<Int?>(null)

    @Composable
    override fun Content() {
        EmptyStatePageLevelViewCompose(imageRes, buttonDescription, stateDescription, onClickListener)
    }

    fun setAction(description: String, clickListener: () -> Unit) {
        buttonDescription = description
        onClickListener = clickListener
    }

    fun setState(imageRes: Int, message: String) {
        this.imageRes = imageRes
        stateDescription = message
    }
}
