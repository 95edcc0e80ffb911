/*
 * Holds the settings for a card that Moshi reads from JSON: images, corners, border, elevation,
 * header and child components, a press action and style overrides. Json names map the keys
 * backgroundImage and bottomPadding to differently named properties.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so an absent key stays null. The five padding
 * strings override properties declared by HexaPaddingDefault.
 */
data class CardParameters(
    @Json(name = "backgroundImage")
    val backgroundImagePath: String? = null,
    val cornerRadius: String? = null,
    val border: String? = null,
    @Json(name = "bottomPadding")
    val additionalBottomPaddingDp: Double? = null,
    val elevation: String? = null,
    val child: UIComponent<UIDelegate>? = null,
    val header: UIComponent<UIDelegate>? = null,
    val nodeId: String? = null,
    val onPressed: Action? = null,
    val semanticLabel: String? = null,
    val styleOverrides: CardParametersStyleOverrides? = null,
    override val padding: String? = null,
    override val paddingTop: String? = null,
    override val paddingBottom: String? = null,
    override val paddingLeft: String? = null,
    override val paddingRight: String? = null
) : HexaPaddingDefault()
