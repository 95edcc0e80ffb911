package com.dranero.android.beesdsm.beessduidsm.components.textbutton

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dranero.android.beesdsm.beessduidsm.models.TextButtonParameters
import com.dranero.android.beesdsm.beessduidsm.models.convertPaddingParameterIntoModifier

/** The text button's paddings, then its semantic label when it has one. */
internal fun Modifier.convertParametersIntoModifier(parameters: TextButtonParameters): Modifier =
    convertPaddingParameterIntoModifier(parameters).then(
        parameters.semanticLabel?.let { label -> Modifier.semantics { contentDescription = label } } ?: Modifier
    )
