/*
 * Single-method callback with no arguments, invoked to signal a click.
 */
package unnamed

interface OnClickCallback {
    fun onClick()
}
