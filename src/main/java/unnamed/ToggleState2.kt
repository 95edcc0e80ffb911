/*
 * Wraps an int toggle code, with On as 0 and Off as 1. The class does not override equals, so
 * instances compare by identity.
 */
package unnamed

class ToggleState2(val value: Int) {
    companion object {
        val On = ToggleState2(0)

        val Off = ToggleState2(1)
    }
}
