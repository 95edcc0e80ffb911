package unnamed

/**
 * Whether the build logs its traffic: a debug build (the build's setting app.debug) does.
 */
object DebugConfig {
    fun isLoggingEnabled(): Boolean = System.getProperty("app.debug") == "true"
}
