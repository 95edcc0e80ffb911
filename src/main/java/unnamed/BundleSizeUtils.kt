/*
 * Exposes JVM-static helpers that forward a Size or a SizeF straight to the matching Bundle setter
 * under the given key. The value is nullable, so a null is passed through unchanged.
 */
package unnamed

import android.os.Bundle
import android.util.Size
import android.util.SizeF

internal object BundleSizeUtils {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        bundle.putSize(key, value)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}
