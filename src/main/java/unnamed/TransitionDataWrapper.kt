/*
 * Holds a TransitionData2 and returns it unchanged from its override.
 */
package unnamed

import androidx.compose.animation.a

class TransitionDataWrapper(private val data: TransitionData2) : a(null) {

    override fun a(): TransitionData2 = data

}
