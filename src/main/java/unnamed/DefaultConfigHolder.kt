/*
 * Exposes one shared RemoteFlags instance built with its default constructor.
 */
package unnamed

object DefaultConfigHolder {
    private val DEFAULT_FLAGS = RemoteFlags()

    val defaultFlags: RemoteFlags
        get() = DEFAULT_FLAGS
}
