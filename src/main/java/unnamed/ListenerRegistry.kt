/*
 * Keeps listeners in a set backed by WeakHashMap keys, so being registered does not keep a
 * listener reachable.
 */
package unnamed

import java.util.Collections
import java.util.WeakHashMap

public final class ListenerRegistry : ListenerRegistryApi {
    val listeners: MutableSet<Listener> = Collections.newSetFromMap(WeakHashMap<Listener, Boolean>())
}
