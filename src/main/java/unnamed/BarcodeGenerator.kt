package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Draws a code as a Code 128 barcode of the given size in pixels, black bars on white.
 */
object BarcodeGenerator {

    fun generate(data: String, width: Int, height: Int): Bitmap {
        val matrix = MultiFormatWriter().encode(data, BarcodeFormat.CODE_128, width, height)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
