/*
 * Weak reference registered with a queue that keeps its target's hash from creation time, or 0 for
 * a null target.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

internal class HashedWeakReference<T>(target: T?, queue: ReferenceQueue<T>) :
  WeakReference<T>(target, queue) {

  val hash: Int = target?.hashCode() ?: 0
}
