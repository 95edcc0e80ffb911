/*
 * Describes how a message divider is drawn: text, divider color, text color and text style. Both
 * factories fill in colors and style from a Context through a builder, and both leave the text
 * empty.
 */
package unnamed

import android.content.Context

data class MessagesDividerState(
    val text: String = "",
    val dividerColor: Int? = null,
    val textColor: Int? = null,
    val textStyle: Int? = null
) {
    companion object {
        fun createDefault(context: Context): MessagesDividerState {
            return MessagesDividerStateBuilder()
                .setTextStyle(StyleIds.b)
                .setDividerColor(ContextCompatHelper.getColor(context, ColorIds.i))
                .setTextColor(ColorHelper.withAlpha(ContextCompatHelper.getColor(context, ColorIds.c), 0.65f))
                .build()
        }

        /**
         * A non-null dividerColor colors both the divider and the text; a null one makes each fall
         * back to its own Context color.
         */
        fun createWithDividerColor(dividerColor: Int?, context: Context): MessagesDividerState {
            return MessagesDividerStateBuilder()
                .setTextStyle(StyleIds.a)
                .setDividerColor(dividerColor ?: ContextCompatHelper.getColor(context, ColorIds.b))
                .setTextColor(
                    dividerColor ?: ColorHelper.withAlpha(
                        ContextCompatHelper.getColor(
                            context,
                            ColorIds.c
                        ), 0.65f
                    )
                )
                .build()
        }
    }

    class MessagesDividerStateBuilder {
        /**
         * Starts with empty text and null colors and style, which stay unset unless a setter is
         * called.
         */
        private var state = MessagesDividerState()
        fun setDividerColor(dividerColor: Int): MessagesDividerStateBuilder {
            state = state.copy(dividerColor = dividerColor)
            return this
        }

        fun setTextColor(textColor: Int): MessagesDividerStateBuilder {
            state = state.copy(textColor = textColor)
            return this
        }

        fun setTextStyle(textStyle: Int): MessagesDividerStateBuilder {
            state = state.copy(textStyle = textStyle)
            return this
        }

        /**
         * Setters store new copies, so a built state is unaffected by later calls on this builder.
         */
        fun build(): MessagesDividerState = state
    }
}
