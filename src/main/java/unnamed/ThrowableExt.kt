package unnamed

import android.util.Log

/** The stack trace of this throwable as text. */
fun Throwable.stackTraceString(): String = Log.getStackTraceString(this)
