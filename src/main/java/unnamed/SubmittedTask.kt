/*
 * Runnable base that carries a submission time and a task context.
 */
package unnamed

abstract class SubmittedTask(
    @JvmField var submissionTime: Long = 0,
    @JvmField var taskContext: ResettableSized = TaskContexts.defaultTaskContext
) :
    Runnable
