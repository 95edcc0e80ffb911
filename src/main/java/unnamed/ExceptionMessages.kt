package unnamed

/** Messages for exceptions that carry none of their own. */
object ExceptionMessages {
    fun fallbackMessage(exception: Throwable): String = exception.javaClass.name
}
