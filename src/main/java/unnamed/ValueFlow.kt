/*
 * A MutableState that is also a CoroutineScopeOwner. It declares no members of its own.
 */
package unnamed

import androidx.compose.runtime.MutableState

interface ValueFlow<T> :
    MutableState<T>,
    CoroutineScopeOwner
