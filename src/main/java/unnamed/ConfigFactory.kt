/*
 * Supplies a default Config; @JvmStatic lets Java callers skip INSTANCE.
 */
package unnamed

object ConfigFactory {
    @JvmStatic
    fun defaultConfig(): Config = Config(1, 8, 20)
}
