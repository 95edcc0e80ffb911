/*
 * Encrypts and decrypts text with AES in GCM mode, taking the UTF-8 bytes of the key and IV
 * strings as they are, so the key must be 16, 24 or 32 bytes. Ciphertext is single-line Base64,
 * and every failure is printed and returned as null.
 */
package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets.UTF_8

internal class AesGcmCipher : CipherHelper {
    override fun decryptAes(textBase64: String, key: String, ivs: String): String? = try {
        val aeadCipher = Cipher.getInstance("AES/GCM/NoPadding")
        val keySpec = SecretKeySpec(key.toByteArray(UTF_8), "AES")
        val gcmParameterSpec = IvParameterSpec(ivs.toByteArray(UTF_8))
        aeadCipher.init(Cipher.DECRYPT_MODE, keySpec, gcmParameterSpec)
        val token = Base64.decode(textBase64, Base64.NO_WRAP)
        // The tag is checked here, so a wrong key, a wrong IV or altered input throws and yields
        // null.
        val data = aeadCipher.doFinal(token)
        String(data, UTF_8)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }

    override fun cipherWithScheme(scheme: String, key: String, ivs: String): String? = try {
        val aeadCipher = Cipher.getInstance("AES/GCM/NoPadding")
        val keySpec = SecretKeySpec(key.toByteArray(UTF_8), "AES")
        val gcmParameterSpec = IvParameterSpec(ivs.toByteArray(UTF_8))
        aeadCipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmParameterSpec)
        // The output is the ciphertext followed by the GCM tag.
        val data = aeadCipher.doFinal(scheme.toByteArray(UTF_8))
        Base64.encodeToString(data, Base64.NO_WRAP)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
}
