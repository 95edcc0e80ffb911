/*
 * Turns a photo file into a multipart upload part. createPhotoPart calls saveRotatedPhoto, which
 * decodes the source at a reduced sample size and rotates it by the angle readExifRotationDegrees
 * returns. It then writes the image as JPEG at quality 90 into a file from FileStorage.createFile.
 * createImagePart wraps that file as form field "photo". If file creation, decoding, rotation or
 * compression fails, the chain returns null instead of a part.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.webkit.MimeTypeMap

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Instrumented
class ImageCompressor {

    companion object

    fun calculateSampleSize(width: Int, height: Int): Int {
        // Takes the larger of the two ratios to 1200 and truncates it. For 4000x3000 that is
        // max(3.33, 2.5), which gives 3. Any image within 1200x1200 gives 0, and the check below
        // raises that to 1.
        val sampleSize = Math.max(width / 1200.0f, height / 1200.0f).toInt()
        if (sampleSize < 1) {
            return 1
        }
        return sampleSize
    }

    fun saveRotatedPhoto(ctx: Context, fileName: String, currentPhotoPath: String): File? {
        val createFile = FileStorage.createFile(fileName, ctx) ?: return null
        val file = File(currentPhotoPath)
        val matrix = Matrix()
        matrix.postRotate(file.readExifRotationDegrees())
        val decodedBitmap = decodeSampledBitmap(currentPhotoPath) ?: return null
        val rotatedBitmap = rotateBitmap(decodedBitmap, matrix) ?: return null
        val compressed = FileOutputStream(createFile).use { outputStream ->
            val written = rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            // The source file is deleted only when compress reports success, so a failed write
            // leaves the original in place.
            if (written) file.delete()
            written
        }
        recycleBitmaps(decodedBitmap, rotatedBitmap)
        return if (compressed) createFile else null
    }

    private fun createImagePart(file: File): MultipartBody.Part {
        // An unknown extension or type falls back to an empty string. toMediaTypeOrNull turns that
        // into null, so the body carries no content type.
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath) ?: ""
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        val body = file.asRequestBody(mimeType.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("photo", file.name, body)
    }

    fun rotateBitmap(bitmap: Bitmap, matrix: Matrix): Bitmap? {
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun decodeSampledBitmap(file: String): Bitmap? {
        val options = BitmapFactory.Options()
        // The first pass decodes bounds only: it fills outWidth and outHeight without allocating
        // pixels. The second pass, with the flag cleared, decodes at the computed sample size.
        options.inJustDecodeBounds = true
        BitmapFactoryInstrumentation.decodeFile(file, options)
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight)
        options.inJustDecodeBounds = false
        return BitmapFactoryInstrumentation.decodeFile(file, options)
    }

    fun recycleBitmaps(resizedBitmap: Bitmap, rotatedBitmap: Bitmap) {
        resizedBitmap.recycle()
        rotatedBitmap.recycle()
        Runtime.getRuntime().gc()
    }

    fun createPhotoPart(ctx: Context, name: String, path: String): MultipartBody.Part? {
        val file = saveRotatedPhoto(ctx, name, path)
        return if (file != null) createImagePart(file) else null
    }
}
