package unnamed

/**
 * Texts shown in a dialog
 *
 * @param title The title of the dialog
 * @param descriptions The descriptions shown in the dialog
 * @param left The left button title
 * @param right The right button title
 */
data class DialogInfoModel(
    val title: String,
    val descriptions: List<DialogDescription>,
    val left: String,
    val right: String,
) {
    /**
     * The output uses the label "DialogInfo", and descriptions print through their own toString.
     */
    override fun toString(): String =
        "DialogInfo(title=$title, descriptions=$descriptions, left=$left, right=$right)"
}
