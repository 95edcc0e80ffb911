/*
 * Base for drawables whose subclasses only paint content inside their own size. Tint list and mode
 * are turned into a PorterDuff filter that is rebuilt whenever the tint, the mode or the
 * drawable's state changes. A filter set from outside is stored apart from the tint and takes
 * precedence over it in getEffectiveColorFilter. Alpha is only stored here, and drawing is offset
 * so that subclasses paint from a zero origin.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

import com.fullstory.instrumentation.FSDraw

abstract class TintableDrawable : Drawable(), FSDraw, Tintable {

    private var tintList: ColorStateList? = null
    /**
     * SRC_IN by default, so a tint list set on its own already produces a filter.
     */
    private var tintMode: PorterDuff.Mode? = PorterDuff.Mode.SRC_IN
    private var tintColorFilter: PorterDuffColorFilter? = null
    private var externalColorFilter: ColorFilter? = null
    private var currentAlpha: Int = 255
    private val tintedConstantState = TintedConstantState()

    override fun getColorFilter(): ColorFilter? = externalColorFilter

    override fun setColorFilter(colorFilter: ColorFilter?) {
        externalColorFilter = colorFilter
        invalidateSelf()
    }

    override fun getConstantState(): ConstantState? = tintedConstantState

    fun getEffectiveColorFilter(): ColorFilter? {
        // An external filter takes precedence over the tint. With neither set, this returns null.
        return externalColorFilter ?: tintColorFilter
    }

    fun getBaseAlpha() = currentAlpha

    override fun getAlpha(): Int = currentAlpha

    override fun setAlpha(alpha: Int) {
        // Only a real change triggers a redraw.
        if (alpha != currentAlpha) {
            currentAlpha = alpha
            invalidateSelf()
        }
    }

    /**
     * Returns whether a redraw is needed: true whenever a filter was built, and otherwise true
     * only if a filter existed before and has just been dropped.
     */
    fun updateTintFilter(): Boolean {
        return if (tintList != null && tintMode != null) {
            // The color is picked for the current drawable state; 0 is used when the list has no
            // match for that state.
            val tintColor = tintList!!.getColorForState(state, 0)
            tintColorFilter = PorterDuffColorFilter(tintColor, tintMode!!)
            true
        } else {
            val invalidateSelf = tintColorFilter != null
            tintColorFilter = null
            invalidateSelf
        }
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Empty bounds draw nothing, and drawContent is never called with a zero width or height.
        if (bounds.width() == 0 || bounds.height() == 0) return
        // Saving before translating and restoring afterward keeps the offset from leaking to
        // whatever the canvas draws next.
        val state = canvas.save()
        canvas.translate(
            bounds.left.toFloat(),
            bounds.top.toFloat()
        )
        drawContent(canvas, bounds.width(), bounds.height())
        canvas.restoreToCount(state)
    }

    abstract fun drawContent(canvas: Canvas?, width: Int, height: Int)

    override fun isStateful(): Boolean {
        val tintList = tintList
        // Only a stateful tint list makes the drawable react to state changes, and without a tint
        // list it never does.
        return if (tintList != null) tintList!!.isStateful else false
    }

    override fun onStateChange(state: IntArray): Boolean {
        // The result tells the framework whether the new state requires a redraw.
        return updateTintFilter()
    }

    override fun setTint(tint: Int) {
        // A single color becomes a one-color list, so it follows the same path as setTintList.
        setTintList(ColorStateList.valueOf(tint))
    }

    override fun setTintList(tint: ColorStateList?) {
        tintList = tint
        if (updateTintFilter()) {
            invalidateSelf()
        }
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        this.tintMode = tintMode
        if (updateTintFilter()) {
            invalidateSelf()
        }
    }

    inner class TintedConstantState : ConstantState() {

        override fun getChangingConfigurations(): Int {
            return 0
        }

        override fun newDrawable(): Drawable {
            // Returns this same instance, so any drawable obtained from the constant state is this
            // object, with the same tint, filter and alpha.
            return this@TintableDrawable
        }

    }


}
