package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * The intents an attachment field starts: open a file, pick one, take a picture.
 */
object IntentUtils {

    fun viewUri(uri: Uri?): Intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    fun pickImage(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)

    fun captureImage(): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
}
