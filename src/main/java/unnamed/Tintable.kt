package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff

/**
 * Interface for objects whose drawable can be tinted.
 */
interface Tintable {
    /**
     * Applies a tint to the drawable.
     *
     * @param color Color to use for tinting this drawable
     */
    fun setTint(color: Int)

    /**
     * Specifies a tint for the drawable as a color state
     * list.
     *
     * @param tint Color state list to use for tinting this drawable
     */
    fun setTintList(tint: ColorStateList)

    /**
     * Specifies a tint blending mode for the drawable.
     *
     * @param tintMode A Porter-Duff blending mode
     */
    fun setTintMode(tintMode: PorterDuff.Mode)
}
