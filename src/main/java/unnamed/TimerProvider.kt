package unnamed

/** The clock the deeplink tracking stamps its events with. */
interface TimerProvider {
    fun currentTimeMillis(): Long
}
