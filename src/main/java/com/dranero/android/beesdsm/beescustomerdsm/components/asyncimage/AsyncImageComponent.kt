/*
 * Shows a remote image with Coil by first asking an image-resizer service for a copy at the
 * requested size, and falling back to the image's own URL if that request fails. The build config
 * is fetched from Koin to choose the production or non-production resizer template.
 * getResizeImageUrl fills that template with the encoded source URL, width and height. The
 * optional placeholder drawable covers loading and failure.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.asyncimage

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage

import com.dranero.android.beesdsm.beescustomerdsm.di.BaseAppBuildConfig

import org.koin.java.KoinJavaComponent

import com.dranero.android.beesdsm.beescustomerdsm.R.dimen as Dimens
import com.dranero.android.beesdsm.beescustomerdsm.R.drawable as Drawables

/**
 * Each template takes three %s values, in order: the encoded source URL, the width and the height.
 */
private const val IMAGE_RESIZER_URL_NON_PROD = "https://image-resizer-uat.example?source=%s&width=%s&height=%s"
private const val IMAGE_RESIZER_URL_PROD = "https://image-resizer.example?source=%s&width=%s&height=%s"

/**
 * alignment, contentScale, alpha and colorFilter are passed unchanged to the resized image, the
 * placeholder and the fallback image, so all three look the same.
 */
@Composable
fun AsyncImageComponent(
    modifier: Modifier = Modifier,
    props: ImageProps,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
) {
    // The delegate resolves the config from Koin only when it is first read, which happens in
    // getResizeImageUrl on the next line.
    val buildConfig by KoinJavaComponent.inject<BaseAppBuildConfig>(BaseAppBuildConfig::class.java)

    // This is an empty string when props.imageUrl is null.
    val imgUrl = getResizeImageUrl(config = buildConfig, props = props)

    // When the resizer request fails, the error slot loads props.imageUrl directly and reuses the
    // placeholder for its own loading and error states. The caller's modifier plus fillMaxSize
    // applies only to this outer image, and the inner images fill it.
    SubcomposeAsyncImage(
        model = imgUrl,
        contentDescription = props.imageDescription,
        modifier = modifier
            .fillMaxSize(),
        loading = {
            props.placeholder?.let {
                // When placeholder is null, nothing is drawn while the resized image loads.
                Image(
                    painter = painterResource(it),
                    contentDescription = props.imageDescription,
                    modifier = Modifier.fillMaxSize(),
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter
                )
            }
        },
        error = {
            AsyncImage(
                model = props.imageUrl,
                contentDescription = props.imageDescription,
                modifier = Modifier.fillMaxSize(),
                placeholder = props.placeholder?.let { painterResource(it) },
                error = props.placeholder?.let { painterResource(it) },
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            )
        },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

/**
 * Example: imageUrl "a/b.png" with width 100 and height 50 puts
 * source=a%2Fb.png&width=100&height=50 into the chosen template. Unset sizes stay 0 and are passed
 * as 0.
 */
private fun getResizeImageUrl(config: BaseAppBuildConfig, props: ImageProps): String {
    val isProduction = config.isProdEnvironment
    // Any value other than true selects the non-production template.
    val resizeImageUrl: String = if (isProduction == true) {
        IMAGE_RESIZER_URL_PROD
    } else {
        IMAGE_RESIZER_URL_NON_PROD
    }

    // GIF images are loaded from their original URL, other images go through the resizer.
    return props.imageUrl?.let {
        // The match is only on the end of the string and ignores case. "x.GIF" is returned
        // unchanged, but "x.gif?v=1" still goes through the resizer.
        val resize = if (!it.endsWith(".gif", ignoreCase = true)) String.format(resizeImageUrl,
            Uri.encode(it),
            props.width,
            props.height)
        else it
        resize
    }.orEmpty()
}

@Preview
@Composable
private fun AsyncImageComponentPreview() {
    // Width and height come from a dimension resource, so the resizer request carries real sizes.
    AsyncImageComponent(
        modifier = Modifier.size(200.dp),
        props = ImageProps(
            imageUrl = "https://images.unsplash.com/photo-1621574534116-4b3b2b0b4b9f",
            imageDescription = "Image Description",
            placeholder = Drawables.placeholder,
            width = LocalContext.current.resources.getDimensionPixelSize(Dimens.imageSize),
            height = LocalContext.current.resources.getDimensionPixelSize(Dimens.imageSize)
        )
    )
}

@Preview
@Composable
private fun AsyncImageComponentColorFilterPreview() {
    // No width or height is given here, so both reach the resizer as 0.
    AsyncImageComponent(
        modifier = Modifier.size(200.dp),
        props = ImageProps(
            imageUrl = "https://images.unsplash.com/photo-1621574534116-4b3b2b0b4b9f",
            imageDescription = "Image Description",
            placeholder = Drawables.placeholder,
        ),
        colorFilter = ColorFilter.tint(Color.LightGray)
    )
}

@Preview
@Composable
private fun AsyncImageComponentAlphaPreview() {
    AsyncImageComponent(
        modifier = Modifier.size(200.dp),
        props = ImageProps(
            imageUrl = "https://images.unsplash.com/photo-1621574534116-4b3b2b0b4b9f",
            imageDescription = "Image Description",
            placeholder = Drawables.placeholder,
        ),
        alpha = 0.5f
    )
}
