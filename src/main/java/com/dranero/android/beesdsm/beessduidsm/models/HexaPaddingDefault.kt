package com.dranero.android.beesdsm.beessduidsm.models

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import org.koin.java.KoinJavaComponent

/**
 * Paddings of a server-driven component, as dimension tokens ("bz-space-4"). [padding] applies to
 * every side that has no token of its own.
 */
abstract class HexaPaddingDefault {
    open val padding: String? = null
    open val paddingTop: String? = null
    open val paddingBottom: String? = null
    open val paddingLeft: String? = null
    open val paddingRight: String? = null
}

/**
 * Pads by the component's padding tokens; a side without a known token gets no padding. A given
 * [bottom] replaces the bottom padding.
 */
fun Modifier.convertPaddingParameterIntoModifier(parameters: HexaPaddingDefault, bottom: Dp? = null): Modifier = composed {
    val tokenManager = remember { KoinJavaComponent.get<TokenManager>(TokenManager::class.java) }
    val all = tokenManager.getDimenIdByToken(parameters.padding)?.let { dimensionResource(it) } ?: 0.dp
    fun side(token: String?) = tokenManager.getDimenIdByToken(token)
    val start = side(parameters.paddingLeft)?.let { dimensionResource(it) } ?: all
    val top = side(parameters.paddingTop)?.let { dimensionResource(it) } ?: all
    val end = side(parameters.paddingRight)?.let { dimensionResource(it) } ?: all
    val bottomPadding = bottom ?: side(parameters.paddingBottom)?.let { dimensionResource(it) } ?: all
    padding(start = start, top = top, end = end, bottom = bottomPadding)
}
