package com.dranero.android.accessmanagement.iam.ui.nbr.components

import com.dranero.android.accessmanagement.iam.model.nbr.NBRField

/** A register step's component, drawn for one field. */
abstract class NbrComponent {
    abstract fun getField(): NBRField
}
