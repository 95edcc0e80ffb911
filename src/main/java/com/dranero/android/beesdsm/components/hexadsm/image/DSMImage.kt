/*
 * A ConstraintLayout that shows one image loaded asynchronously, with a Compose skeleton loader
 * while it loads and a separate empty state image when the loader reports that case. Every
 * constructor inflates the binding and then calls initImage, which copies Parameters from
 * attributes, arguments or defaults into fields and applies image, fill, state, aspect ratio and
 * empty state in that order. setImage starts a load through ImageLoader and records the requested
 * path. The result is applied on the main thread only if that path is still current, so a newer
 * request supersedes older results. isImageLoaded is a StateFlow read by the skeleton's Compose
 * content.
 */
package com.dranero.android.beesdsm.components.hexadsm.image

import androidx.core.content.res.use

import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader
import com.dranero.android.beesdsm.databinding.ImageBinding
import com.dranero.android.beesdsm.extensions.toPx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DSMImage : ConstraintLayout {
    /**
     * Kept so onLoadImageFinished can reapply tiling once a drawable exists; the tile sizes also
     * size the skeleton.
     */
    private var fill: Fill? = null
    private var tileWidth: Float? = null
    private var tileHeight: Float? = null
    private val binding: ImageBinding

    constructor(context: Context) : super(context) {
        binding = ImageBinding.inflate(LayoutInflater.from(context), this)
        initImage(null)
    }

    constructor(context: Context, parameters: Parameters) : super(context) {
        binding = ImageBinding.inflate(LayoutInflater.from(context), this)
        initImage(parameters)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ImageBinding.inflate(LayoutInflater.from(context), this)
        initImage(attrs?.parse())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ImageBinding.inflate(LayoutInflater.from(context), this)
        initImage(attrs?.parse())
    }

    /**
     * Although declared after the constructors, these initializers run before each constructor
     * body, so imageLoader and isImageLoaded already exist when initImage runs.
     */
    private lateinit var values: Parameters
    private val imageLoader = ImageLoader()
    private var currentImagePath: String? = null
    private var hasRequestedImage = false

    private var isImageLoaded = MutableStateFlow(false)

    private fun initImage(values: Parameters?) {
        this.values = values ?: Parameters()
        fill = this.values.fill
        tileWidth = this.values.tileWidth
        tileHeight = this.values.tileHeight
        initSkeleton()
        setImage(this.values.image, this.values.emptyStateParameters.image)
        // setImage has only started an asynchronous load here, so the image usually has no
        // drawable yet and tiling is applied again in onLoadImageFinished.
        setFill(fill = fill, width = tileWidth, height = tileHeight)
        setState(this.values.state)
        setAspectRatio(this.values.aspectRatio)
        setEmptyState(this.values.emptyStateParameters)
    }

    private fun initSkeleton() {
        binding.skeletonLoader.setContent {
            // collectAsState recomposes when isImageLoaded changes; once it is true the skeleton
            // content emits nothing.
            val isLoadedState by isImageLoaded.collectAsState()
            if (!isLoadedState) {
                val skeletonLoaderValues = com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters(
                    variant = Variant.IMAGE,
                    height = tileHeight,
                    width = tileWidth
                )

                SkeletonLoader(parameters = skeletonLoaderValues)
            }
        }
    }

    private fun onLoadImageFinished(drawableImage: Drawable?, isEmptyState: Boolean) {
        // Posts to the main dispatcher because the view properties below must be changed on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            if (isEmptyState) {
                binding.emptyStateImage.setImageDrawable(drawableImage)
                binding.image.visibility = GONE
                binding.emptyStateImage.visibility = VISIBLE
            } else {
                binding.image.visibility = VISIBLE
                binding.emptyStateImage.visibility = GONE
                binding.image.setImageDrawable(drawableImage)
            }
            isImageLoaded.value = true
            binding.skeletonLoader.visibility = GONE
            // Tiling wraps the current drawable, which only exists after the load, so TILE is
            // reapplied here.
            if (fill == Fill.TILE) {
                setFill(fill = fill, width = tileWidth, height = tileHeight)
            }
        }
    }

    /**
     * Reads the attributes with no default style; use recycles the TypedArray after the
     * TypedArray.parse extension has built Parameters from it.
     */
    fun AttributeSet.parse(): Parameters = run {
        context.theme.obtainStyledAttributes(
            this@parse,
            R.styleable.DSMImage,
            0,
            0
        ).use { it.parse() }
    }

    fun setAspectRatio(ratio: AspectRatio?) {
        val layoutParams = binding.image.layoutParams as LayoutParams
        if (ratio != null) {
            // The ratio is written as text, e.g. 1.5 becomes "1.5", which ConstraintLayout reads
            // as a width-to-height ratio.
            layoutParams.dimensionRatio = ratio.value.toString()
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = LayoutParams.WRAP_CONTENT
        }
    }

    fun setEmptyState(emptyStateParameters: EmptyStateParameters) {
        val layoutParams = binding.emptyStateImage.layoutParams as LayoutParams
        // The same max size caps both width and height after toPx, and the padding comes from the
        // minInnerSpacing dimension resource.
        layoutParams.matchConstraintMaxWidth = emptyStateParameters.maxSize.toPx()
        layoutParams.matchConstraintMaxHeight = emptyStateParameters.maxSize.toPx()
        binding.emptyStateImage.setPadding(context.resources.getDimensionPixelSize(emptyStateParameters.minInnerSpacing))
    }

    fun setFill(fill: Fill?, width: Float? = null, height: Float? = null) {
        // With no fill, or a fill whose scaleType is null, the run branch falls back to
        // Fill.FILL's scale type.
        fill?.scaleType?.also { scaleType ->
            binding.image.scaleType = scaleType
            // Tiling replaces the current drawable with a TileDrawable that wraps it, and does
            // nothing if there is no drawable yet; sizes are truncated, e.g. 24.7 becomes 24.
            if (fill == Fill.TILE && width != null && height != null) {
                binding.image.drawable?.let { drawable ->
                    binding.image.setImageDrawable(
                        TileDrawable(
                            drawable,
                            Shader.TileMode.REPEAT,
                            width.toInt(),
                            height.toInt()
                        )
                    )
                }
            }
        } ?: run {
            binding.image.scaleType = Fill.FILL.scaleType
        }
    }

    fun setImage(image: String?, emptyStateImage: String?) {
        // The first call always loads, even with a null path; later calls with the same path are
        // ignored.
        if (!hasRequestedImage || image != currentImagePath) {
            hasRequestedImage = true
            currentImagePath = image
            // Captured for each request so the callback can compare it with currentImagePath; if A
            // and then B are requested and A finishes last, A's result is dropped.
            val requestedPath = image
            // Resetting to false brings the skeleton content back while the new image loads.
            isImageLoaded.value = false
            binding.skeletonLoader.visibility = VISIBLE
            binding.emptyStateImage.visibility = GONE
            binding.image.visibility = GONE
            imageLoader.loadImage(
                context = context,
                image = image,
                defaultImageUrl = emptyStateImage,
                onFinished = { drawableImage, isEmptyState ->
                    CoroutineScope(Dispatchers.Main).launch {
                        if (requestedPath == currentImagePath) onLoadImageFinished(drawableImage, isEmptyState)
                    }
                }
            )
        }
    }

    fun setState(state: State?) {
        if (state?.enabled == false) {
            val disabledColor = ContextCompat.getColor(context, R.color.bz_color_interface_foreground_label_secondary)
            binding.image.isEnabled = false
            // ushr 24 and 0xFF extracts the alpha byte of the ARGB color, e.g. 0x99RRGGBB gives
            // 0x99 = 153. An enabled or null state leaves the views unchanged.
            binding.image.imageAlpha = disabledColor ushr 24 and 0xFF
            binding.emptyStateImage.isEnabled = false
            binding.emptyStateImage.imageAlpha = disabledColor ushr 24 and 0xFF
        }
    }
}
