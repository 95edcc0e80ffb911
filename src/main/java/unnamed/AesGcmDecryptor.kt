/*
 * Decrypts Base64 AES-GCM text into a UTF-8 string, using the UTF-8 bytes of the given strings as
 * key and IV. Any failure, including a failed tag check, is printed and returns null.
 */
package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets.UTF_8

object AesGcmDecryptor {
    fun decrypt(textBase64: String, key: String, ivs: String): String? = try {
        val aeadCipher = Cipher.getInstance("AES/GCM/NoPadding")
        val keySpec = SecretKeySpec(key.toByteArray(UTF_8), "AES")
        val gcmParameterSpec = IvParameterSpec(ivs.toByteArray(UTF_8))
        aeadCipher.init(Cipher.DECRYPT_MODE, keySpec, gcmParameterSpec)
        // Decodes with the DEFAULT flag, unlike the NO_WRAP decode in AesGcmCipher.
        val token = Base64.decode(textBase64, Base64.DEFAULT)
        val data = aeadCipher.doFinal(token)
        String(data, UTF_8)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
}
