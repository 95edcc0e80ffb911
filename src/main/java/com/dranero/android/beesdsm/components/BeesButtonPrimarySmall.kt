/*
 * Primary small button whose context is wrapped in a ContextThemeWrapper with
 * Bees_Button_Primary_Small; @JvmOverloads supplies the constructors that XML inflation calls.
 */
package com.dranero.android.beesdsm.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import com.dranero.android.beesdsm.R

class BeesButtonPrimarySmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(ContextThemeWrapper(context, R.style.Bees_Button_Primary_Small), attrs, defStyle)
