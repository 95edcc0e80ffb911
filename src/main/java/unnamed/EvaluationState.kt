/*
 * Holds evaluation results, a replaceable job, start time and remainingSeconds, which defaults to
 * -1.
 */
package unnamed

data class EvaluationState (
    val evaluationResults: List<EvaluationResult>,
    var job: b26,
    val startTime: Long,
    var remainingSeconds: Long = -1
)
