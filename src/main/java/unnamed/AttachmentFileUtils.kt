package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * A picked file's bytes, and a picked or taken picture saved again as a compressed JPEG in the app's
 * cache (the attachment then reads it from there).
 */
object FileUtils {

    private const val JPEG_QUALITY = 80

    fun readBytes(uri: Uri, context: Context): ByteArray =
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw java.io.FileNotFoundException(uri.toString())

    fun bitmapToUri(bitmap: Bitmap, context: Context, name: String?): Uri {
        val fileName = (name?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "attachment")
            .substringBeforeLast('.') + ".jpg"
        val file = File(context.cacheDir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return Uri.fromFile(file)
    }
}
