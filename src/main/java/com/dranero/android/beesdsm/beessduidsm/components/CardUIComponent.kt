/*
 * Renders a "card" node as a Material Card whose shape, background, border and elevation come from
 * style overrides first, then from design tokens resolved by TokenManager, then from fixed
 * resources. Children are registered in a state list and drawn in a padded box below an optional
 * header, and an optional onPressed action makes the card clickable without ripple. With a
 * background image path, CardBackgroundImage stacks that content over a DSMImage whose aspect
 * ratio follows the measured box.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.partialupdate.UIPartialUpdate
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beessduidsm.models.CardParameters
import com.dranero.android.beesdsm.beessduidsm.models.convertPaddingParameterIntoModifier
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.image.CustomAspectRatio
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.RECTANGLE1
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows foregroundContent alone when imagePath is null; otherwise draws it over a DSMImage in a
 * Box. The ratio starts at RECTANGLE1 and becomes width divided by height on each measure, e.g.
 * 300 by 150 pixels gives 2.0, and the image parameters are derived from it.
 */
@Composable
@SuppressLint("UnrememberedMutableState")
private fun CardBackgroundImage(
    modifier: Modifier,
    imagePath: String?,
    foregroundContent: @Composable () -> Unit
) {
    // Without an image only the foreground content is shown
    if (imagePath == null) {
        foregroundContent()
        return
    }
    var dsmImageAspectRatio by remember {
        mutableStateOf(RECTANGLE1.value)
    }
    val imageParameters by derivedStateOf {
        Parameters(
            image = imagePath,
            aspectRatio = CustomAspectRatio(
                dsmImageAspectRatio
            )
        )
    }
    Box(
        // The image takes the aspect ratio of the measured box
        modifier = modifier.onSizeChanged { size ->
            dsmImageAspectRatio = size.width.toFloat() / size.height
        },
    ) {
        DSMImage(
            modifier = Modifier
                .testTag(CARD_BACKGROUND_IMAGE_TEST_TAG),
            parameters = imageParameters
        )
        foregroundContent()
    }
}

const val CARD_COMPONENT_NAME = "card"
val NULL_TOKEN_CARD_BACKGROUND_COLOR: Int
    get() = -1
val NULL_TOKEN_CARD_BORDER_COLOR: Int
    get() = -1
/**
 * The same color resource is the literal fallback in getBackgroundColor and getBorder when a token
 * does not resolve.
 */
val INVALID_TOKEN_CARD_BACKGROUND_COLOR_RES: Int
    get() = R.color.bz_color_brand_accent_cold_background
val INVALID_TOKEN_CARD_BORDER_COLOR_RES: Int
    get() = R.color.bz_color_brand_accent_cold_background
/**
 * Same dimension as the content spacing default used in CreateView.
 */
val DEFAULT_CONTENT_SPACING_RES: Int
    get() = R.dimen.bz_space_4
val NULL_ADDITIONAL_BOTTOM_PADDING_DIMEN_RES: Int
    get() = R.dimen.bz_space_6

const val CARD_BACKGROUND_IMAGE_TEST_TAG = "cardBackground"
const val CARD_CHILD_PADDING_BOX_TEST_TAG = "cardChildPaddingBox"

@RegisterComponent("card")
class CardUIComponent(private val parameters: CardParameters) : UIComponent<UIDelegate>, UIPartialUpdate, KoinComponent {

    override val nodeId = parameters.nodeId

    /**
     * Injected lazily, so Koin must hold a TokenManager by the first token lookup.
     */
    private val tokenManager: TokenManager by inject()

    @Composable
    override fun CreateView(delegate: UIDelegate) {

        // The card passes itself with its children; the returned list is what gets drawn in the
        // padded box below.
        val children = registerComponentsInStateList(this, parameters.child)

        // A contentSpacingDp override wins; otherwise bz_space_4 pads all sides of the children
        // box.
        val padding = parameters.styleOverrides?.contentSpacingDp?.dp ?: dimensionResource(R.dimen.bz_space_4)

        // Without onPressed the plain Modifier makes nothing clickable. The same modifier is
        // applied to the card and to the background image box.
        val cardClickableModifier = parameters.onPressed?.let {
            Modifier.clickableNoRipple {
                delegate.onEvent(it)
            }
        } ?: Modifier

        val border = getBorder()
        val backgroundColor = getBackgroundColor()
        val elevation = getElevation()

        // Bottom padding is given explicitly: additionalBottomPaddingDp if set, otherwise
        // bz_space_6.
        Card(
            Modifier
                .testTag("card")
                .convertPaddingParameterIntoModifier(
                    parameters,
                    bottom = parameters.additionalBottomPaddingDp?.dp ?: dimensionResource(R.dimen.bz_space_6)
                )
                .semantics {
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
                foregroundContent = {
                    // Keeps the content clear of the border stroke
                    Row(
                        Modifier
                            .padding(border?.width ?: 0.dp)
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The header sits outside the padded box, so content spacing does not
                            // apply to it.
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
     * A backgroundColorToken resolves through TokenManager, falling back to the accent cold
     * background when unknown; with no token the card is white.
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
     * Uses bz_elevation_2 when getDimenIdByToken returns null for the elevation token.
     */
    @Composable
    fun getElevation() = dimensionResource(
        tokenManager.getDimenIdByToken(parameters.elevation) ?: R.dimen.bz_elevation_2
    )

    /**
     * No border token means no border. Width: borderWidthDp, then the token's dimension, then
     * bz_border_none; color: borderColorToken's resource, then accent cold background, else white.
     * E.g. borderWidthDp 2 without a color token gives a 2 dp white stroke.
     */
    @Composable
    fun getBorder(): BorderStroke? {
        val borderToken = parameters.border ?: return null

        val borderColorToken = parameters.styleOverrides?.borderColorToken
        val borderStrokeWidth = parameters.styleOverrides?.borderWidthDp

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
     * Precedence: cornerRadiusDp override, then the cornerRadius token's dimension, then
     * bz_radius_4.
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
