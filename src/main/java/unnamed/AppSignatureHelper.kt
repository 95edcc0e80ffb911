/*
 * Builds a text fingerprint of the app's signing certificates: each signature is SHA-1 hashed,
 * Base64 encoded and joined with colons, and a missing package or SHA1 algorithm yields an empty
 * string.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHelper {
    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        return try {
            val signatures = ctx.packageManager
                .getPackageInfo(
                    ctx.packageName,
                    PackageManager.GET_SIGNATURES
                )
                .signatures
            val appInfo = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                md.update(signature.toByteArray())
                // Calling digest() resets md, so each signature is hashed on its own;
                // Base64.DEFAULT also ends each encoded hash with a newline.
                appInfo.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                appInfo.append(":")
            }
            // Drops the trailing colon, and with no signatures nothing was appended, so the result
            // is empty.
            if (appInfo.isNotEmpty()) {
                appInfo.setLength(appInfo.length - 1)
            }
            appInfo.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
