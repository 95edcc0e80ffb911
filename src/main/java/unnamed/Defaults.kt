/*
 * Holds one ListStateFactory.create() result, created on first access to the object.
 */
package unnamed

object Defaults {
    val instance = ListStateFactory.create()
}
