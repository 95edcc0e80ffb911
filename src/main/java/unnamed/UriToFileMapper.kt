/*
 * Maps a Uri to a File only when isLocalFile accepts it. File-scheme URIs use their path, a URI
 * without a scheme uses its whole string, and anything else gives null.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.File

class UriToFileMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: FormatOptions): File? {
        return if (!data.isLocalFile()) {
            null
        } else if (data.scheme == ContentResolver.SCHEME_FILE) {
            data.path?.let(::File)
        } else {
            File(data.toString())
        }
    }

    /** The algorithm for determine if a [Uri] is for a local file. */
    fun Uri.isLocalFile(): Boolean {
        return when {
            UriUtils.isAndroidResource(this) -> false
            // Android resource URIs are rejected first. After that, a URI qualifies only with a
            // path starting with '/' that UriUtils.getFilePath also resolves.
            scheme == null || scheme == ContentResolver.SCHEME_FILE -> {
                // Absolute path check.
                this.path.orEmpty().startsWith('/') &&
                    UriUtils.getFilePath(this) != null
            }
            else -> false
        }
    }
}
