/*
 * Declares AES decryption of Base64 text and scheme-based ciphering, both returning nullable
 * strings.
 */
package unnamed

interface CipherHelper {
    fun decryptAes(textBase64: String, key: String?, ivs: String?): String?
    fun cipherWithScheme(scheme: String, key: String?, ivs: String?): String?
}
