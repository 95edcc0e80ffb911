/*
 * A MotionLayout that stores its animation progress in the saved state and reapplies it when the
 * state is restored.
 */
package com.dranero.android.rewards.base.custom_views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import unnamed.ProgressSavedState

class MotionRestoreStateLayout(context: Context, attributeSet: AttributeSet) : MotionLayout(context, attributeSet) {

    override fun onRestoreInstanceState(state: Parcelable?) {
        val restoredState = state
        var baseState = state
        // Only a ProgressSavedState is unwrapped; any other state goes to super unchanged.
        if (restoredState is ProgressSavedState) {
            setProgress(restoredState.progress)
            baseState = restoredState.superState
        }
        // super receives the wrapped inner state, so MotionLayout restores the fields it saved
        // itself.
        super.onRestoreInstanceState(baseState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return ProgressSavedState(superState, progress)
    }
}
