/*
 * Holds optional image viewer display values; copy() changes single fields.
 */
package unnamed

import android.net.Uri

data class ImageViewerState(
    val uri: String? = null,
    val title: String? = "",
    val description: String? = null,
    val logo: Uri? = null,
    val toolbarColor: Int? = null,
    val statusBarColor: Int? = null
)
