/*
 * Specializes BaseStateHolder for SubmittedTask, passing false to its constructor.
 */
package unnamed

internal class DefaultStateHolder2 : BaseStateHolder<SubmittedTask>(false)
