package unnamed

import android.os.Build
import android.text.StaticLayout

import androidx.annotation.RequiresApi

/**
 * Helper to work with [StaticLayout.Builder].
 * [StaticLayout.Builder.setUseLineSpacingFromFallbacks]
 * is only supported on API 28+
 */
internal object LineSpacingHelper {
    /**
     * Callers must check Build.VERSION.SDK_INT >= P first; the builder method does not exist below
     * API 28.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun setUseLineSpacingFromFallbacks(builder: StaticLayout.Builder, useFallbacks: Boolean) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks)
    }
}
