/*
 * Wraps the platform Android KeyEvent in an inline value class.
 */
package unnamed

@JvmInline
public value class KeyEvent(public val nativeKeyEvent: android.view.KeyEvent)
