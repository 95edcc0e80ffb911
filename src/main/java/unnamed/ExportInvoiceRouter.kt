package unnamed

import android.content.Context
import java.io.File

/** Where the legacy invoice export goes with the file it made: the app that shows its type. */
class ExportInvoiceRouter {
    fun openFile(context: Context, file: File) = ContextExtensions.openFile(context, file)
}
