/*
 * A container view that inflates its message layout into itself and pins it to its own edges. Taps
 * on the action view are forwarded to an optional callback.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.ui.components.custommessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.CustomMessageBinding

class CustomMessageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr
) {

    /**
     * While this is null, taps on the action view do nothing.
     */
    private var actionClicked: (() -> Unit)? = null
    private var binding: CustomMessageBinding

    init {
        // The root is not attached during inflation; addView below adds it.
        binding = CustomMessageBinding.inflate(LayoutInflater.from(context), this, false)
        val rootCS = binding.root
        val rootCL = androidx.constraintlayout.widget.b()
        addView(rootCS)
        rootCL.t(rootCL)

        match(rootCL, rootCS, this)

        binding.actionView.setOnClickListener {
            // The callback is read at click time, so a later change needs no new listener.
            actionClicked?.invoke()
        }
    }

    // Connects the top, start, end and bottom edges of view1 to those of parent
    private fun match(b1: androidx.constraintlayout.widget.b, view1: View, parent: View) {
        b1.v(view1.id, 3, parent.id, 3)
        b1.v(view1.id, 6, parent.id, 6)
        b1.v(view1.id, 7, parent.id, 7)
        b1.v(view1.id, 4, parent.id, 4)
    }

}
