/*
 * Wraps a block so an IllegalArgumentException yields a default value, and converts an
 * ExperimentContext into a Segment ExperimentViewed event.
 */
package unnamed

import com.segment.generated.ExperimentViewed

fun <T> tryOrDefault(
    defaultValue: T,
    block: () -> T,
): T = try {
    // Only IllegalArgumentException is caught; any other exception propagates.
    block()
} catch (e: IllegalArgumentException) {
    defaultValue
}

fun ExperimentContext.toExperimentViewed(): ExperimentViewed =
    ExperimentViewed.Builder()
        .experimentId(experiment.id)
        .experimentName(experiment.key)
        .variationId(variation.id)
        .variationName(variation.key)
        .build()
