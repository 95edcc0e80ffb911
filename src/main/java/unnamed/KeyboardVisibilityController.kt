/*
 * Forwards keyboard hide requests to b and show requests to c on the injected q9c service.
 */
package unnamed

class KeyboardVisibilityController(
    private val textInputService: q9c,
) : KeyboardController {
    override fun hide() {
        textInputService.b()
    }

    override fun show() {
        textInputService.c()
    }
}
