/*
 * Callbacks through which an implementer is told to show or hide two file-size indications.
 */
package unnamed

interface FileSizeListener {
    fun onFileSizeStateChanged(show: Boolean)
    fun showMessageErrorTenMega(show: Boolean)
}
