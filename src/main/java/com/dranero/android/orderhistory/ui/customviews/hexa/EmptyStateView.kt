package com.dranero.android.orderhistory.ui.customviews.hexa

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * A custom view that provides a compose implementation for the empty state component.
 */
public class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * These are held as Compose state so that calls to setState or setAction after the view is
     * attached recompose Content. imageRes stays null until setState is called.
     */
    private val imageRes = mutableStateOf<Int?>(null)
    private val buttonDescription = mutableStateOf("")
    private var stateDescription = mutableStateOf("")
    /**
     * This is null until setAction is called, and while it is null no button is drawn.
     */
    private var onClickListener = mutableStateOf<(() -> Unit)?>(null)

    @Composable
    override fun Content() {
        EmptyStateViewCompose(
            imageRes = imageRes.value,
            buttonDescription = buttonDescription.value,
            stateDescription = stateDescription.value,
            clickListener = onClickListener.value,
        )
    }

    /**
     * Sets the image shown in the empty state and the message below it.
     */
    public fun setState(@DrawableRes imageRes: Int, message: String) {
        this.imageRes.value = imageRes
        this.stateDescription.value = message
    }

    /**
     * Sets the button description and its click listener; the button is shown once a listener is set.
     */
    public fun setAction(description: String, clickListener: () -> Unit) {
        this.buttonDescription.value = description
        this.onClickListener.value = clickListener
    }
}
