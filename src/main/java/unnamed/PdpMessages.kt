package unnamed

/**
 * The messages of the legacy product details page's quantity editor
 * ([QuantityEditorProps.infoMessage]).
 */
object PdpMessages {
    /** Stock caps the quantity: the editor tells how much may be chosen. */
    const val INFO_MESSAGE = 1
}
