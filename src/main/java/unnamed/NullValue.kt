/*
 * Singleton DefaultArgsBase whose held value is null.
 */
package unnamed

object NullValue : DefaultArgsBase<Any?>(null)
