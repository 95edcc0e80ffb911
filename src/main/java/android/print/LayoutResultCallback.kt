package android.print

/** The HTML-to-PDF converter's layout callback (the print framework's, whose constructor is package-private). */
class LayoutResultCallback : PrintDocumentAdapter.LayoutResultCallback()
