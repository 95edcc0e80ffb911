/*
 * Shows an alert banner. The banner inflates its own layout onto an alert background and pins it
 * to all four edges of itself. show() fills in the message and an optional tappable action text,
 * then chooses how the alert goes away: no dismiss control, a dismiss button, or a timer for TIME
 * or a null type. Only the button or the timer sets the view back to GONE. Every constructor runs
 * init(), so the lateinit binding is ready before show().
 */
package com.dranero.android.fintech.invoice.legacy.invoice.ui.components.customalertmessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import unnamed.CustomAlertMessageBinding
import unnamed.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import unnamed.dialPhone
import com.dranero.android.fintech.invoice.R

class CustomAlertMessageView : ConstraintLayout {

    private companion object {
        /**
         * Milliseconds a timed alert stays visible (3 s).
         */
        const val delayTime = 3000L
    }

    private lateinit var binding: CustomAlertMessageBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    private fun init() {
        // The root is not attached during inflation, because addView below must add it before the
        // constraint set is cloned.
        binding = CustomAlertMessageBinding.inflate(LayoutInflater.from(context), this, false)

        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.alertBackground
            )
        )
        val rootCS = ConstraintSet()
        addView(binding.root)
        // Cloning after addView captures the new child, so the connections made in match apply to
        // it when applyTo writes them back.
        rootCS.clone(this)
        match(rootCS, binding.root, this)
        rootCS.applyTo(this)
    }

    // Connects the top, start, end and bottom edges of view to those of parent
    private fun match(constraintSet: ConstraintSet, view: View, parent: View) {
        constraintSet.connect(view.id, 3, parent.id, 3)
        constraintSet.connect(view.id, 6, parent.id, 6)
        constraintSet.connect(view.id, 7, parent.id, 7)
        constraintSet.connect(view.id, 4, parent.id, 4)
    }

    private fun hideDismissButton() {
        binding.dismissButton.visibility = View.GONE
    }

    private fun setTimerToDismiss() {
        // Each call starts its own coroutine, which is never cancelled. A timer from an earlier
        // show() can therefore still hide an alert that was shown again within those 3 s.
        CoroutineScope(DispatcherProvider.defaultStore).launch {
            hideDismissButton()
            delay(delayTime)
            this@CustomAlertMessageView.visibility = View.GONE
        }
    }

    private fun showDismissButton() {
        binding.dismissButton.visibility = View.VISIBLE
        // The click hides the whole alert; the button itself stays VISIBLE until a later show()
        // picks another mode.
        binding.dismissButton.setOnClickListener {
            this@CustomAlertMessageView.visibility = View.GONE
        }
    }

    fun show(message: String, action: String? = null, type: AlertDismissType? = null) {
        binding.messageText.text = message

        visibility = View.VISIBLE
        // A null or empty action hides the action text, so text left from an earlier show() does
        // not remain.
        if (action.isNullOrEmpty()) binding.actionText.visibility = View.GONE

        action?.takeIf { it.isNotEmpty() }?.let { _action ->
            binding.actionText.apply {
                text = _action
                visibility = View.VISIBLE
                // Dials only when the context is an Activity; with any other context the tap does
                // nothing.
                setOnClickListener { (context as? android.app.Activity)?.dialPhone(_action) }
            }
        }

        // For example, show("Saved") with no type takes the else branch and hides itself after 3
        // s, the same as TIME.
        when (type) {
            AlertDismissType.NONE -> hideDismissButton()
            AlertDismissType.BUTTON -> showDismissButton()
            else -> setTimerToDismiss()
        }
    }

    enum class AlertDismissType {
        NONE, TIME, BUTTON
    }

}
