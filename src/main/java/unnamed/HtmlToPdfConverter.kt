package unnamed

import android.content.Context
import java.io.File

/** Prints an invoice's HTML into a PDF file named after its label; [onSuccess] gets the file once written. */
interface HtmlToPdfConverter {
    fun convert(context: Context, htmlFile: String, invoiceLabel: String, onSuccess: (File) -> Unit)
}
