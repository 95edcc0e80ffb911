/*
 * Builds a three-layer star drawable for a rating bar: a full background tile layer plus two tile
 * layers wrapped in left-gravity horizontal ClipDrawables, so each clip level decides how much of
 * that row shows. The init block tags the layers with the platform background, secondaryProgress
 * and progress ids, which getTile uses to reach the TileDrawable inside each layer. Tints come
 * from theme attributes through ThemeColorResolver, except the transparent middle layer used when
 * background stars are filled.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable.HORIZONTAL
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import android.graphics.drawable.ClipDrawable
import androidx.core.content.ContextCompat
import unnamed.R.attr as RatingAttrs
import unnamed.R.drawable as RatingDrawables

/**
 * fillBackgroundStars picks filled or empty star art for the background and makes the middle layer
 * either transparent filled stars or progress-tinted empty stars.
 */
class RatingBarDrawable(context: Context, fillBackgroundStars: Boolean) : LayerDrawable(
  arrayOf(
    createTileFromAttr(
      if (fillBackgroundStars) {
        RatingDrawables.filledStar
      } else {
        RatingDrawables.emptyStar
      },
      if (fillBackgroundStars) {
        RatingAttrs.filledBackgroundTint
      } else {
        RatingAttrs.emptyBackgroundTint
      },
      context
    ),
    if (fillBackgroundStars) {
      createClippedTileFromColor(RatingDrawables.filledStar,
      Color.TRANSPARENT,
      context
      )
    } else {
      createClippedTileFromAttr(RatingDrawables.emptyStar, RatingAttrs.progressTint, context)
    },
    createClippedTileFromAttr(RatingDrawables.filledStar, RatingAttrs.progressTint, context)
  )
) {
  init {
    // Ids follow array order (0 background, 1 secondary progress, 2 progress), and getTile depends
    // on this pairing.
    setId(0, android.R.id.background)
    setId(1, android.R.id.secondaryProgress)
    setId(2, android.R.id.progress)
  }

  @SuppressLint("NewApi")
  fun getTile(id: Int): TileDrawable {
    val drawable = findDrawableByLayerId(id)
    // The background layer is a bare TileDrawable, while both progress layers are clipped and must
    // be unwrapped first; any other id throws.
    return when (id) {
      android.R.id.background -> drawable as TileDrawable
      android.R.id.progress, android.R.id.secondaryProgress -> {
        (drawable as ClipDrawable).drawable as TileDrawable
      }
      else -> throw RuntimeException()
    }
  }

  fun getAspectRatio(): Float {
    val progressDrawable = getTile(android.R.id.progress).drawable
    // Width over height of the drawable held by the progress tile, e.g. 48 wide and 24 high gives
    // 2.0.
    return progressDrawable.intrinsicWidth.toFloat() / progressDrawable.intrinsicHeight
  }

  fun setTileCount(tileCount: Int) {
    // All three layers get the same count so background and progress stars line up.
    getTile(android.R.id.background).setTileCount(tileCount)
    getTile(android.R.id.secondaryProgress).setTileCount(tileCount)
    getTile(android.R.id.progress).setTileCount(tileCount)
  }

  companion object Factory {
    @SuppressLint("RtlHardcoded")
    private fun createClippedTileFromAttr(
      tileResId: Int,
      @AttrRes tintAttrRes: Int,
      context: Context
    ): Drawable {
      return ClipDrawable(createTileFromAttr(tileResId, tintAttrRes, context), Gravity.LEFT, HORIZONTAL)
    }

    @SuppressLint("RtlHardcoded")
    private fun createClippedTileFromColor(
      tileResId: Int,
      @ColorInt tintColor: Int,
      context: Context
    ): Drawable? {
      return ClipDrawable(createTileFromColor(tileResId, tintColor, context), Gravity.LEFT, HORIZONTAL)
    }

    private fun createTileFromAttr(
      @DrawableRes tileRes: Int,
      @AttrRes tintAttrRes: Int,
      context: Context
    ): Drawable? {
      val resolvedColor =
        ThemeColorResolver.resolveColor(tintAttrRes, context)
      return createTileFromColor(tileRes, resolvedColor, context)
    }

    fun createTileFromColor(
      @DrawableRes tileRes: Int,
      @ColorInt tintColor: Int,
      context: Context
    ): Drawable? {
      return ContextCompat.getDrawable(context, tileRes)
        ?.let(::TileDrawable)
        .apply {
          // The tint is applied after mutate; if getDrawable returned null, the !! throws
          // NullPointerException.
          this?.mutate()
          this!!.setTint(tintColor)
        }
    }
  }
}
