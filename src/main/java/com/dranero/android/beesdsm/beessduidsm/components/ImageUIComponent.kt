/*
 * Renders a server-driven image node, registered under the name "image". CreateView converts the
 * stored ImageParameters to Parameters and computes an opacity from the node's enabled state. It
 * then shows either the image loaded asynchronously from the model or a fixed generic icon. Both
 * views share one saveable Boolean: the loader's error callback sets it to true, which recomposes
 * into the icon, and nothing here sets it back to false. Both views carry the same test tag,
 * exposed as a resource id.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import coil.compose.AsyncImage

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beessduidsm.models.ImageParameters
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

@OptIn(ExperimentalComposeUiApi::class)
@RegisterComponent(name = "image")
class ImageUIComponent(private val parameters: ImageParameters) : UIComponent<UIDelegate> {

    override val nodeId = parameters.nodeId

    @Suppress("ComposableNaming")
    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Saveable, so once a load has failed the empty state survives recomposition and
        // configuration changes.
        val showEmptyState = rememberSaveable { mutableStateOf(false) }

        val imageParams = parameters.toParameter()
        val alpha = imageParams.getImageAlpha()

        // The same alpha is passed to both branches, so a disabled node looks dimmed whether the
        // image loaded or not.
        if (showEmptyState.value) {
            imageParams.CreateEmptyStateView(alpha)
        } else {
            imageParams.CreateImageView(alpha, showEmptyState)
        }
    }

    @Composable
    private fun Parameters.CreateImageView(alpha: Float, showEmptyState: MutableState<Boolean>) {
        // If aspectRatio is set, the image is sized from its value; otherwise it fills the
        // available width. The loader icon is shown while loading, and onError flips the shared
        // flag to true.
        AsyncImage(
            modifier = Modifier
                .then(aspectRatio?.let { Modifier.aspectRatio(ratio = it.value) } ?: Modifier.fillMaxWidth())
                .alpha(alpha)
                .semantics { testTagsAsResourceId = true }
                .testTag(TEST_TAG),
            model = image,
            contentDescription = null,
            contentScale = getContentScale(),
            placeholder = painterResource(id = R.drawable.ic_image_loader),
            onError = {
                showEmptyState.value = true
            }
        )
    }

    @Composable
    private fun Parameters.getImageAlpha(): Float {
        // Opacity is an 8-bit value. A null state or an enabled state gives full 0xff. A disabled
        // state takes the alpha channel of the secondary label color, which is the top byte of its
        // ARGB int.
        val opacity = state?.let {
            if (!it.enabled) {
                val color = ContextCompat.getColor(
                    LocalContext.current,
                    R.color.bz_color_interface_foreground_label_secondary
                )
                (color shr 24) and 0xff
            } else {
                0xff
            }
        } ?: 0xff
        // Scales the value to the 0..1 range. For example, a color whose top byte is 0x99 gives
        // 153 / 255 = 0.6.
        return opacity.toFloat() / 255f
    }

    /**
     * Reads the fill of this component's own ImageParameters, not of the converted Parameters. Any
     * value not listed falls back to Crop, and "tile" draws stretched, the same as "stretch".
     */
    @Suppress("MagicNumber")
    fun getContentScale(): ContentScale = when (parameters.fill) {
        "fill" -> ContentScale.Crop
        "fit" -> ContentScale.Inside
        "stretch" -> ContentScale.FillBounds
        "tile" -> ContentScale.FillBounds
        "cover" -> ContentScale.Crop
        else -> ContentScale.Crop
    }

    @Composable
    fun Parameters.CreateEmptyStateView(alpha: Float) {
        // minInnerSpacing is a dimension resource id. The padding is applied inside the fixed
        // maxSize box, so the icon draws within maxSize minus twice this spacing.
        val providedMinimumSpacing = dimensionResource(
            emptyStateParameters.minInnerSpacing
        )
        Image(
            modifier = Modifier
                .size(emptyStateParameters.maxSize.dp)
                .padding(providedMinimumSpacing)
                .alpha(alpha)
                .semantics { testTagsAsResourceId = true }
                .testTag(TEST_TAG),
            painter = painterResource(id = R.drawable.ic_generic),
            contentDescription = null,
            contentScale = ContentScale.Inside,
        )
    }

    companion object {
        /**
         * One tag for both branches lets a test find the node whichever view is currently shown.
         */
        private const val TEST_TAG = "SDUI_IMAGE_TEST_TAG"
    }
}
