package com.dranero.android.crs.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Closes the soft keyboard the view's window shows.
 */
fun hideKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Asks the scrolling parents to bring the whole view on screen.
 */
fun scrollToShowView(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), false)
}

/**
 * Lets a multi-line text field scroll its own text inside a scrolling form: while the finger is on
 * it, the parents do not take the gesture.
 */
@SuppressLint("ClickableViewAccessibility")
fun installScrollHandler(editText: EditText) {
    editText.setOnTouchListener { view, event ->
        if (view.hasFocus()) {
            view.parent?.requestDisallowInterceptTouchEvent(true)
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                view.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        false
    }
}

/**
 * An option's button put in a dialog's group, across its width.
 */
fun addOptionView(group: ViewGroup, view: View) {
    group.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}
