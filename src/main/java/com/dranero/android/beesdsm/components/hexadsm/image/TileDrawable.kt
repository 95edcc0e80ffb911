/*
 * Draws a source drawable as a repeating pattern. At construction the source is rendered once into
 * a width-by-height bitmap, and that bitmap becomes a shader tiled with tileMode on both axes.
 * draw then fills the whole canvas with the shader, and alpha and the color filter are applied to
 * the shared paint.
 */
package com.dranero.android.beesdsm.components.hexadsm.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.fullstory.instrumentation.FSDraw

internal class TileDrawable(
    drawable: Drawable,
    tileMode: Shader.TileMode,
    width: Int,
    height: Int
) : Drawable(), FSDraw {

    private val paint: Paint = Paint()

    init {
        paint.apply {
            shader = BitmapShader(getBitmap(drawable, width, height), tileMode, tileMode)
        }
    }

    private fun getBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // This overwrites the bounds of the caller's drawable, and width and height must be
        // positive for createBitmap to succeed.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)

        return bitmap
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPaint(paint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
