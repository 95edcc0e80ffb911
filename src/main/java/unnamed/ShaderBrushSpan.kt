package unnamed

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

internal class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private var size: Size = Size.Unspecified

    // We need to cache the shader, otherwise it will be
    // re-created every time a TextStyle is created
    // this is necessary because the text layout caches the
    // results of text layout meaning that it won't try
    // and construct a new gradient unless the styles, width
    // or text values change.
    private var cachedShader: Pair<Size, Shader>? = null

    fun setSize(size: Size) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setAlpha(alpha)

        // Until a size is set, only the alpha is applied and no shader is built.
        if (size == Size.Unspecified) return

        val cached = cachedShader
        // The cached shader is reused only while the size stays the same. Any change in size
        // builds a new shader and replaces the cache.
        val shader = if (cached != null && cached.first == size) {
            cached.second
        } else {
            shaderBrush.createShader(size)
        }

        textPaint.shader = shader

        cachedShader = size to shader
    }
}
