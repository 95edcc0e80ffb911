/*
 * Extends Android's TextPaint with Compose-style text attributes (brush, color, draw style, shadow
 * and decoration), mirrored onto a GraphicsPaint built from this paint. applyDrawStyle,
 * applyShadow and applyTextDecoration ignore null. They also cache the last value and skip all
 * work when the same value comes again. applyBrush instead treats null as a request to clear the
 * shader.
 */
package unnamed

import android.text.TextPaint

class ComposeTextPaint(flags: Int, density: Float) : TextPaint(flags) {
    init {
        this.density = density
    }

    var drawStyle: TextDrawStyle? = null
    val nativePaint: GraphicsPaint = AndroidPaints.create(this)
    var textDecoration: TextLineDecoration = TextLineDecoration.None

    var filterQuality: Int
        get() = nativePaint.filterQuality
        set(value) {
            nativePaint.filterQuality = value
        }

    /**
     * Applies the brush only when it can draw: a solid brush needs a specified color, and a shader
     * brush needs a specified size. An alpha of NaN keeps the paint's current alpha; other values
     * are clamped to 0..1, so 1.4 becomes 1.
     */
    fun applyBrush(brush: PaintBrush?, size: PackedSize, alpha: Float) {
        if ((brush is SolidColorBrush && brush.value != PackedColor.Unspecified) ||
            (brush is ShaderPaintBrush && size != PackedSize.Unspecified)
        ) {
            brush?.applyTo(
                size,
                nativePaint,
                if (alpha.isNaN()) nativePaint.alpha else alpha.coerceIn(0f, 1f)
            )
        } else if (brush == null) {
            // A null brush removes any shader left by an earlier brush, while an unusable non-null
            // brush leaves the paint as it was.
            nativePaint.setNativeShader(null)
        }
    }

    /**
     * An unspecified color is ignored; a real color also clears the shader, so the plain color is
     * used.
     */
    fun setColor(color: PackedColor) {
        if (color != PackedColor.Unspecified) {
            nativePaint.color = color
            nativePaint.setNativeShader(null)
        }
    }

    fun applyDrawStyle(drawStyle: TextDrawStyle?) {
        if (drawStyle != null && this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == NoneSelection) {
                nativePaint.style = PaintStyleType.Fill
            } else {
                (drawStyle as? GradientShader)?.run {
                    nativePaint.style = PaintStyleType.Stroke
                    nativePaint.setShaderColors(colors)
                    nativePaint.setShaderStops(stops)
                    nativePaint.shaderFrom = this.from
                    nativePaint.shaderTo = this.to
                    nativePaint.tileMode = this.tileMode
                }
            }
        }
    }

    var shadow: TextShadow = TextShadow.None

    fun applyShadow(shadow: TextShadow?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (this.shadow == TextShadow.None) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    correctBlurRadius(this.shadow.blurRadius),
                    this.shadow.offset.x,
                    this.shadow.offset.y,
                    this.shadow.color.toArgb()
                )
            }
        }
    }

    fun applyTextDecoration(textDecoration: TextLineDecoration?) {
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // Both flags are recomputed from the whole decoration, so a new value without
            // Underline also turns underline off.
            isUnderlineText = this.textDecoration.contains(TextLineDecoration.Underline)
            isStrikeThruText = this.textDecoration.contains(TextLineDecoration.LineThrough)
        }
    }
}
