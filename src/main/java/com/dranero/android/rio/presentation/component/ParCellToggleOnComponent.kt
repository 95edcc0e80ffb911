package com.dranero.android.rio.presentation.component

import android.content.Context
import android.util.AttributeSet

/**
 * The legacy PAR list's cell while PAR levels are on: it shows the PAR value and proposes it.
 */
class ParCellToggleOnComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ParCellComponent(context, attrs, defStyleAttr, parLevelsOn = true)
