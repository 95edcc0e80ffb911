package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beessduidsm.models.CardParameters
import com.dranero.android.beesdsm.beessduidsm.models.convertPaddingParameterIntoModifier
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.partialupdate.UIPartialUpdate

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@RegisterComponent("card")
class CardUIComponent(private val parameters: CardParameters) : UIComponent<UIDelegate>, UIPartialUpdate, KoinComponent {

    override val nodeId = parameters.nodeId

    private val tokenManager: TokenManager by inject()

    @Composable
    override fun CreateView(delegate: UIDelegate) {

        val children = registerComponentsInStateList(this, parameters.child)

        // Inner spacing around the children only; a dp override wins over bz_space_4.
        val padding = parameters.styleOverrides?.contentSpacingDp?.dp ?: dimensionResource(R.dimen.bz_space_4)

        // Without onPressed this is the empty Modifier, so neither the card nor its background
        // image reacts to taps.
        val cardClickableModifier = parameters.onPressed?.let {
            Modifier.clickableNoRipple {
                delegate.onEvent(it)
            }
        } ?: Modifier

        val border = getBorder()
        val backgroundColor = getBackgroundColor()
        val elevation = getElevation()

        // When additionalBottomPaddingDp is absent, the bottom padding defaults to bz_space_6.
        Card(
            Modifier
                .testTag("card")
                .convertPaddingParameterIntoModifier(
                    parameters,
                    bottom = parameters.additionalBottomPaddingDp?.dp ?: dimensionResource(R.dimen.bz_space_6)
                )
                .semantics {
                    // The content description is set only when a label is given.
                    parameters.semanticLabel?.run { contentDescription = this }
                }
                .then(cardClickableModifier),
            getCornerRadius(),
            backgroundColor,
            border = border,
            elevation = elevation
        ) {
            CardBackgroundImage(
                modifier = cardClickableModifier,
                imagePath = parameters.backgroundImagePath,
                content = {
                    // Keeps the content clear of the border stroke
                    Row(
                        Modifier
                            .padding(border?.width ?: 0.dp)
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The header sits above the padded box, so it does not get the content
                            // spacing.
                            parameters.header?.CreateView(delegate)

                            Box(
                                modifier = Modifier
                                    .testTag("cardChildPaddingBox")
                                    .padding(padding),
                                contentAlignment = Alignment.TopStart,
                                content = {
                                    children.forEach {
                                        it.CreateView(delegate)
                                    }
                                }
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Two fallbacks: a token that doesn't resolve gives the cold accent background color, while no
     * token at all gives plain white.
     */
    @Composable
    fun getBackgroundColor() =
        parameters.styleOverrides?.backgroundColorToken?.let { token ->
            colorResource(
                tokenManager.getColorIdByToken(token)
                    ?: R.color.bz_color_brand_accent_cold_background
            )
        } ?: Color(android.graphics.Color.WHITE)

    /**
     * An elevation token that doesn't resolve falls back to bz_elevation_2.
     */
    @Composable
    fun getElevation() = dimensionResource(
        tokenManager.getDimenIdByToken(parameters.elevation) ?: R.dimen.bz_elevation_2
    )

    @Composable
    fun getBorder(): BorderStroke? {
        // Without a border token no stroke is drawn at all, even if a border width or color
        // override is set.
        val borderToken = parameters.border ?: return null

        val borderColorToken = parameters.styleOverrides?.borderColorToken
        val borderStrokeWidth = parameters.styleOverrides?.borderWidthDp

        // A width override in dp beats the token; an unresolved token falls back to
        // bz_border_none. A color token that doesn't resolve gives the cold accent background
        // color; no color token gives white.
        return BorderStroke(
            width = borderStrokeWidth?.dp
                ?: dimensionResource(
                    tokenManager.getDimenIdByToken(borderToken) ?: R.dimen.bz_border_none
                ),
            color = borderColorToken?.let { token ->
                colorResource(
                    tokenManager.getColorIdByToken(token)
                        ?: R.color.bz_color_brand_accent_cold_background
                )
            } ?: Color(android.graphics.Color.WHITE)
        )
    }

    /**
     * A dp override beats the radius token; an unresolved token gives bz_radius_4.
     */
    @Composable
    fun getCornerRadius() =
        RoundedCornerShape(
            parameters.styleOverrides?.cornerRadiusDp?.dp
                ?: dimensionResource(
                    tokenManager.getDimenIdByToken(parameters.cornerRadius) ?: R.dimen.bz_radius_4
                )
        )
}
