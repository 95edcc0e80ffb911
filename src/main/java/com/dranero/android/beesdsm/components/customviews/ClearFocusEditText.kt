/*
 * Clears this field's focus when the back key reaches it before the input method, so closing the
 * keyboard with back also drops focus.
 */
package com.dranero.android.beesdsm.components.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class ClearFocusEditText : AppCompatEditText {

    constructor(ctx: Context) : super(ctx) {}

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
        }
        // The event still goes to super, so back keeps closing the keyboard as usual.
        return super.onKeyPreIme(keyCode, event)
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {}
    constructor(ctx: Context, attrs: AttributeSet?, def: Int) : super(ctx, attrs, def) {}

}
