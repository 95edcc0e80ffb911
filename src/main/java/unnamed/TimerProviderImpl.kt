/*
 * Gives the device's wall-clock time, in milliseconds since the Unix epoch.
 */
package unnamed

class TimerProviderImpl : TimerProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
