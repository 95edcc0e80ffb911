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
