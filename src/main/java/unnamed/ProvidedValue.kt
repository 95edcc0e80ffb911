/*
 * Pairs a composition local with a value to supply and a canOverride flag.
 */
package unnamed

class ProvidedValue<T>(
    val compositionLocal: CompositionLocal<T>,

    val value: T,

    val canOverride: Boolean
)
