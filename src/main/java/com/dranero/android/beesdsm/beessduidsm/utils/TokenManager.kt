/*
 * Resolves hyphenated design tokens to Android resource ids by reading static int fields of the
 * design system's generated R inner classes through reflection. Each resource type's name-to-id
 * map is built on first use and then cached for the manager's lifetime. Before matching, every
 * lookup swaps hyphens for underscores, so "primary-blue" finds primary_blue. The color methods
 * then turn the id into a color through the context.
 */
package com.dranero.android.beesdsm.beessduidsm.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import unnamed.AnalyticsLogger

class TokenManager(
    private val context: Context,
    private val sdkLogs: AnalyticsLogger
) {
    private val colorTokenMap by lazy { getResources("color") }
    private val dimenTokenMap by lazy { getResources("dimen") }
    private val integerTokenMap by lazy { getResources("integer") }
    private val fontFamilyTokenMap by lazy { getResources("font") }

    // Maps every resource name of the given type in the design system's R class to its id.
    private fun getResources(resourceType: String): Map<String, Int> =
        runCatching {
            val fields = Class.forName("com.dranero.android.beesdsm.R\$" + resourceType).fields
            fields.associate { field -> field.name to field.getInt(null) }
        }.getOrElse { error ->
            sdkLogs.logSdkError("Failed to find resourceType:$resourceType", error)
            // If the R inner class or a field can't be read, the error is logged and the type has
            // no tokens, so every lookup for it returns null.
            emptyMap()
        }

    fun getColorIdByToken(token: String?): Int? =
        colorTokenMap.getOrDefault(token?.replace("-", "_"), null)

    fun getColorInt(token: String?): Int? {
        val colorId = getColorIdByToken(token)
        if (colorId != null) {
            return context.getColor(colorId)
        }
        return null
    }

    fun getComposeColorByTokenOrUnspecified(token: String?): Color {
        val colorId = getColorIdByToken(token)
        if (colorId != null) {
            return Color(context.getColor(colorId))
        }
        // An unknown or null token yields Color.Unspecified rather than null.
        return Color.Unspecified
    }

    fun getDimenIdByToken(token: String?): Int? =
        dimenTokenMap.getOrDefault(token?.replace("-", "_"), null)

    fun getFontFamilyIdByToken(token: String?, fontWeight: FontWeight = FontWeight.Normal): Int? {
        if (token == null) {
            return null
        }
        // With token "body-font" and FontWeight.Bold (weight 700), body_font_700 is tried first
        // and then body_font.
        val fontToken = token.replace("-", "_")
        val tokenMap = fontFamilyTokenMap
        // Prefer the weight-specific font, fall back to the plain token.
        return tokenMap.getOrDefault("${fontToken}_${fontWeight.weight}", null)
            ?: tokenMap.getOrDefault(fontToken, null)
    }

    fun getIntegerIdByToken(token: String?): Int? =
        integerTokenMap.getOrDefault(token?.replace("-", "_"), null)
}
