/*
 * Hides the soft keyboard for an activity's focused view when the input method is accepting text.
 * The companion factory returns a new instance on each call, and the class holds no state.
 */
package com.dranero.android.beerrecommender.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class KeyboardUtil {

    companion object {
        fun newInstance(): KeyboardUtil {
            return KeyboardUtil()
        }
    }

    // Returns false only when a focused view's keyboard was hidden.
    fun checkAndHideSoftKeyboard(activity: Activity): Boolean {
        val imm = activity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var status = true
        // If the input method is not accepting text or no view has focus, nothing is hidden and
        // true is returned.
        if (imm.isAcceptingText) {
            val focusedView = activity.currentFocus
            if (focusedView != null) {
                val windowToken = focusedView.windowToken
                // status turns false once a hide is requested, whatever hideSoftInputFromWindow
                // returns; flag 0 requests the hide with no extra conditions.
                status = false
                imm.hideSoftInputFromWindow(
                    windowToken,
                    0
                )
            }
        }
        return status
    }
}
