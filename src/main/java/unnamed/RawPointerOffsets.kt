/*
 * Packs a pointer's raw screen X and Y into one Long offset.
 */
package unnamed

import android.view.MotionEvent

object RawPointerOffsets {

    fun getRawOffset(motionEvent: MotionEvent, index: Int): Long {
        return packFloats(motionEvent.getRawX(index), motionEvent.getRawY(index))
    }
}
