/*
 * Holds the render data for one message receipt, with a default for every field. Builder keeps a
 * current state and replaces it with a copy on each setter call, so setters chain. toBuilder
 * starts from an existing state, so only the changed fields need setting.
 */
package unnamed

import androidx.annotation.ColorInt
import zendesk.ui.android.conversation.receipt.MessageReceiptPosition

/**
 * POJO containing all the data to render the message receipt of a message.
 */
public data class MessageReceiptState(
    val label: String = "",
    val messageReceiptPosition: MessageReceiptPosition = MessageReceiptPosition.NONE,
    val showIcon: Boolean = true,
    @ColorInt val labelColor: Int? = null,
    @ColorInt val iconColor: Int? = null,
    val shouldAnimateReceipt: Boolean = false
) {

    public fun toBuilder(): Builder {
        return Builder(this)
    }

    public class Builder() {
        private var state: MessageReceiptState = MessageReceiptState()

        public constructor(state: MessageReceiptState) : this() {
            this.state = state
        }

        public fun setLabel(label: String): Builder {
            state = state.copy(label = label)
            return this
        }

        public fun setMessageReceiptPosition(position: MessageReceiptPosition): Builder {
            state = state.copy(messageReceiptPosition = position)
            return this
        }

        public fun setShowIcon(showIcon: Boolean): Builder {
            state = state.copy(showIcon = showIcon)
            return this
        }

        /**
         * The color setters take a non-null Int, so the builder can set a color but cannot reset
         * it to null.
         */
        public fun setLabelColor(@ColorInt labelColor: Int): Builder {
            state = state.copy(labelColor = labelColor)
            return this
        }

        public fun setIconColor(@ColorInt iconColor: Int): Builder {
            state = state.copy(iconColor = iconColor)
            return this
        }

        public fun setShouldAnimateReceipt(shouldAnimateReceipt: Boolean): Builder {
            state = state.copy(shouldAnimateReceipt = shouldAnimateReceipt)
            return this
        }

        /**
         * Returns the held instance itself, and because each setter makes a new copy, later setter
         * calls leave a state already returned unchanged.
         */
        public fun build(): MessageReceiptState {
            return state
        }
    }
}
