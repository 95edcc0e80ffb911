/*
 * Builds a single sign-on URL by filling the journey and token placeholders in a template. It
 * appends a verification code parameter only when one is present.
 */
package unnamed

import com.dranero.fintech.credit.domain.credit.model.SSOData

fun buildSsoUrl(ssoData: SSOData): String {
    // replace changes every occurrence of a placeholder; a template without that placeholder is
    // left as it is.
    var ssoUrl = ssoData.ssoUrl
        .replace("{sso_journey}", ssoData.ssoSignin)
        .replace("{id_token_hint}", ssoData.ssoToken)

    if (ssoData.ssoVerificationCode != null) {
        ssoUrl = StringBuilder(ssoUrl)
            .append("&verificationCode=")
            .append(ssoData.ssoVerificationCode)
            .toString()
    }
    return ssoUrl
}
