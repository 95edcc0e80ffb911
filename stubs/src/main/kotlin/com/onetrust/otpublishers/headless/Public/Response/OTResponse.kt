// Stand-in for the OneTrust headless SDK (not served by any registry): the answer of a start.
package com.onetrust.otpublishers.headless.Public.Response

class OTResponse(
    val responseType: String,
    val responseCode: Int,
    val responseMessage: String,
    val responseData: String?,
) {
    override fun toString(): String =
        "OTResponse(type=$responseType, code=$responseCode, message=$responseMessage)"
}
