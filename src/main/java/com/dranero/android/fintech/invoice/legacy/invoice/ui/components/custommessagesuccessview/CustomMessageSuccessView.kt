/*
 * A ConstraintLayout that inflates its own layout binding, adds the binding's root as a child and
 * forwards taps on the binding's button to an optional callback.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.ui.components.custommessagesuccessview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import unnamed.CustomMessageSuccessBinding

class CustomMessageSuccessView : ConstraintLayout {

    /**
     * The button click listener calls this; while it is null, taps do nothing.
     */
    private var actionClicked: (() -> Unit)? = null
    private lateinit var binding: CustomMessageSuccessBinding

    /**
     * Both constructors run init(), so binding is ready before any other method uses it.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    private fun init() {
        // The third argument is false, so inflation does not attach the root; addView below
        // attaches it once.
        binding = CustomMessageSuccessBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        val constraintLayout = binding.root
        val constraintSet = ConstraintSet()
        addView(constraintLayout)
        constraintSet.clone(constraintSet)
        // The root is constrained to this view on all four sides.
        match(constraintSet, constraintLayout, this)

        binding.button.setOnClickListener {
            actionClicked?.invoke()
        }
    }

    // Connects every edge of the view to the same edge of the parent view
    private fun match(constraintSet: ConstraintSet, view: View, view1: View) {
        constraintSet.connect(view.id, ConstraintSet.TOP, view1.id, ConstraintSet.TOP)
        constraintSet.connect(view.id, ConstraintSet.START, view1.id, ConstraintSet.START)
        constraintSet.connect(view.id, ConstraintSet.END, view1.id, ConstraintSet.END)
        constraintSet.connect(view.id, ConstraintSet.BOTTOM, view1.id, ConstraintSet.BOTTOM)
    }
}
