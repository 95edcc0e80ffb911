/*
 * Open base holding a mutable, unsynchronized map from string keys to integer counts.
 */
package unnamed

open class CounterHolder {
    internal val counters = HashMap<String, Int>()
}
