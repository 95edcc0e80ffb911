package android.print

/**
 * The HTML-to-PDF converter's write callback: runs what [onResult] was given once the print
 * adapter has written the pages. In the print framework's package, whose callbacks have
 * package-private constructors.
 */
class WriteResultCallback : PrintDocumentAdapter.WriteResultCallback() {
    private var result: () -> Unit = {}

    fun onResult(block: () -> Unit) {
        result = block
    }

    override fun onWriteFinished(pages: Array<out PageRange>?) {
        result()
    }
}
