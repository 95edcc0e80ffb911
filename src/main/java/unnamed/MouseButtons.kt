/*
 * Provides an empty pointer button mask and tests button bits against 0x21.
 */
package unnamed

val defaultButtons get() = PointerButtonMask.of(0)

fun isPrimaryPressed(buttons: Int) = (buttons and 0x21) != 0
