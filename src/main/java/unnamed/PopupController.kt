package unnamed

/**
 * Exposes the popup's binding together with calls to show and dismiss it.
 */
interface PopupController {
    val binding: PopupBinding
    fun show()
    fun dismiss()
}
