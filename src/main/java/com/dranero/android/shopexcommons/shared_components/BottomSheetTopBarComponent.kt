/*
 * Shows a bottom sheet top bar with a title, plus close, clear and back views that callers can
 * reach directly. On construction it inflates the layout and reads the title from the
 * BottomSheetTopBar attributes. If that attribute is missing, it uses a default string. Calling
 * render replaces the title with the one from the props. Each title change may reveal the back
 * button, and then forces a redraw and a new layout pass.
 */
package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.BottomSheetTopBarProps
import unnamed.ComponentView
import com.dranero.android.shopexcommons.R

class BottomSheetTopBarComponent @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ComponentView<BottomSheetTopBarProps, Void?, Void?> {

    // The layout has to be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_top_bar, this)
    }

    private val titleTextView: TextView = findViewById(R.id.titleTextView)
    var closeImageView: ImageView = findViewById(R.id.closeImageView)
    var clearButton: TextView = findViewById(R.id.clearButton)
    var backButton: ImageView = findViewById(R.id.backButton)

    init {
        loadTitleFromAttributes()
    }

    private fun setTitleText(title: String) {
        this.titleTextView.text = title
        // The back button is shown when the title differs from the empty-title string. Nothing
        // here hides it again, so it stays visible even if a later title matches that string.
        if(title != context.getString(R.string.emptyTitle)){
            this.backButton.visibility = View.VISIBLE
        }
        refreshLayout()
    }

    fun refreshLayout() {
        invalidate()
        requestLayout()
    }

    fun loadTitleFromAttributes() {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BottomSheetTopBar,
            0, 0
        )
        try {
            // If attrs is null or the title attribute is unset, the default title resource is
            // used.
            val textResId = typedArray.getResourceId(R.styleable.BottomSheetTopBar_title, R.string.defaultTitle)
            val title = context.getString(textResId)
            setTitleText(title)
        } finally {
            // Recycling in finally returns the typed array even if reading the string throws.
            typedArray.recycle()
        }
    }

    override fun render(props: BottomSheetTopBarProps) {
        this.setTitleText(props.title)
    }
}
