/*
 * EditText that gives up focus when Back is pressed while the soft keyboard has the key.
 */
package com.dranero.android.sdk.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class ClearFocusEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
        }
        // Passing the event on keeps the default Back handling, so the keyboard still closes.
        return super.onKeyPreIme(keyCode, event)
    }
}
