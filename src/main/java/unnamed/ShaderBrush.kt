package unnamed

import android.graphics.Shader

public fun asComposeBrush(shader: Shader): ShaderSourceBrush {
    return object : ShaderSourceBrush() {
        /**
         * Size is ignored; every size gets the same shader instance.
         */
        override fun createShader(size: Long): Shader = shader
    }
}

abstract class ShaderBrush : Brush() {
    /** Cached shader created when the size changes. */
    @Suppress("DEPRECATION_ERROR", "Deprecation")
    private var shader: Shader? = null
    private var lastSize: Size = Size.Unspecified

    /**
     * Returns a [Shader] that is used to fill a region.
     */
    @Suppress("DEPRECATION_ERROR", "Deprecation")
    abstract fun createShader(size: Size): Shader

    /**
     * Sizes are compared by equality, so repeated calls at one size reuse the cached shader.
     */
    final override fun applyTo(size: Size, p: Paint, alpha: Float) {
        // Recreate the shader only when none is cached or the size changed
        var brushShader = shader
        if (brushShader == null || size != lastSize) {
            brushShader = createShader(size)
            shader = brushShader
            lastSize = size
        }
        // Each Paint property is written only when it differs, avoiding redundant updates.
        if (p.color != Color.White) {
            p.color = Color.White
        }
        if (p.shader != brushShader) {
            p.shader = brushShader
        }
        if (p.alpha != alpha) {
            p.alpha = alpha
        }
    }
}
