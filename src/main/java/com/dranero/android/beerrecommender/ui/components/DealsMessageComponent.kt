package com.dranero.android.beerrecommender.ui.components

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.usecases.deals.DealsMessageUseCase
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

/** The item whose deals message the cell shows, and what a tap on the message does. */
data class DealsMessageProps(
    val itemModel: ASItemModel,
    val actions: DealsMessageActions = DealsMessageActions()
)

/** A tap on the "see the deals" message opens the item's details. */
data class DealsMessageActions(
    val onMessageClicked: (ASItemModel) -> Unit = {}
)

/** How the deals message shows each state that DealsMessageUseCase decides. */
data class DealsMessageRender(
    val renderSimpleTextView: (String) -> Unit = {},
    val renderHiddenView: () -> Unit = {},
    val renderLinkTextView: (SpannableString) -> Unit = {}
)

/**
 * The classic cell's deals message: a stepped discount's cue, the deal's title, or a link to the
 * item's several deals; hidden when the item has none.
 */
class DealsMessageComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class State {
        HIDDEN, STEPPED_DISCOUNT, FIXED_DEALS, MULTIPLE_DEALS
    }

    private var useCase: DealsMessageUseCase? = null
    private var props: DealsMessageProps? = null

    private val render = DealsMessageRender(
        renderSimpleTextView = { text ->
            movementMethod = null
            setOnClickListener(null)
            setText(text)
            show()
        },
        renderHiddenView = {
            text = ""
            hide()
        },
        renderLinkTextView = { link ->
            text = link
            movementMethod = LinkMovementMethod.getInstance()
            setOnClickListener { props?.let { it.actions.onMessageClicked(it.itemModel) } }
            show()
        }
    )

    fun setProps(props: DealsMessageProps) {
        this.props = props
        useCase = DealsMessageUseCase(context, props.itemModel, render).apply { invoke() }
    }

    fun setState(state: State) {
        useCase?.onStateChanged(state) ?: if (state == State.HIDDEN) render.renderHiddenView() else Unit
    }
}
