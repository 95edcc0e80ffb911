/*
 * Formats one byte as two lowercase hex digits; for example, -1 becomes "ff".
 */
package com.dranero.android.sdk.log.providers.impl

internal object Md5ByteFormatter : Function1<Byte, CharSequence> {
    override fun invoke(byte: Byte): CharSequence {
        return "%02x".format(byte)
    }
}
