package unnamed

/**
 * The pictures of an attachment's row: its card, its retry and delete buttons and its file kind's
 * preview, each in a normal and an error form (a file too large or not uploaded).
 */
object Drawables {
    val cardBackground: Int get() = R.drawable.attachment_card_background
    val cardBackgroundError: Int get() = R.drawable.attachment_card_background_error
    val retry: Int get() = R.drawable.ic_attachment_retry
    val retryError: Int get() = R.drawable.ic_attachment_retry_error
    val delete: Int get() = R.drawable.ic_attachment_delete
    val deleteError: Int get() = R.drawable.ic_attachment_delete_error
    val pdf: Int get() = R.drawable.ic_attachment_pdf
    val pdfError: Int get() = R.drawable.ic_attachment_pdf_error
    val spreadsheet: Int get() = R.drawable.ic_attachment_xls
    val spreadsheetError: Int get() = R.drawable.ic_attachment_xls_error
    val document: Int get() = R.drawable.ic_attachment_doc
    val documentError: Int get() = R.drawable.ic_attachment_doc_error
    val image: Int get() = R.drawable.ic_attachment_image
    val imageError: Int get() = R.drawable.ic_attachment_image_error
}
