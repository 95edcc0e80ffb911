/*
 * Compares providers by their priority value, lowest value first.
 */
package unnamed

class PriorityOrderSecond : Comparator<FeatureStateProvider> {
    override fun compare(o1: FeatureStateProvider, o2: FeatureStateProvider): Int =
        compareValues(o1.priority, o2.priority)
}
