/*
 * Provides a fixed true value under the key from g().
 */
package unnamed

import androidx.compose.foundation.gestures.g

public object ScrollableDefaultEntry : KeyedValueProvider<Boolean> {

    override val key: eh9<Boolean> = g()
    override val value: Boolean = true
}
