package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri

class ResourceUriFetcher : iu6<Int, Uri> {

    override fun a(data: Int, options: f48): Uri? = buildResourceUri(data, options)

    private fun resourceExists(data: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    private fun buildResourceUri(data: Int, options: f48): Uri? {
        // An id the resources cannot resolve gives null instead of a URI.
        if (!resourceExists(data, options.g())) return null

        return Uri.parse("android.resource://" + options.g().packageName + "/" + data)
    }
}
