package com.dranero.android.rio.presentation.component

import android.content.Context
import android.util.AttributeSet

/**
 * The legacy PAR list's cell while PAR levels are off: no PAR value; the quantity is the shop's.
 */
class ParCellToggleOffComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ParCellComponent(context, attrs, defStyleAttr, parLevelsOn = false)
