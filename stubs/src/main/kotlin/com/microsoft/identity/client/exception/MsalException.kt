// Stand-in for the MSAL sign-in library (not served by any registry): the MSAL exceptions the app reads.
package com.microsoft.identity.client.exception

open class MsalException(val errorCode: String?, message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    /**
     * Always null in this stub; MSAL fills such telemetry fields from the failed request where it
     * has them.
     */
    val speRing: String? = null
    val refreshTokenAge: String? = null
    val cliTelemErrorCode: String? = null
    val cliTelemSubErrorCode: String? = null
    val correlationId: String? = null
}

class MsalUiRequiredException(errorCode: String?, message: String? = null) : MsalException(errorCode, message)

class MsalUserCancelException : MsalException("user_cancelled", "User cancelled the flow")

class MsalClientException(errorCode: String?, message: String? = null, cause: Throwable? = null) : MsalException(errorCode, message, cause)

class MsalArgumentException(val argumentName: String, val operationName: String, message: String?) :
    MsalException("illegal_argument_exception", message)

open class MsalServiceException(errorCode: String?, message: String?, val httpStatusCode: Int) : MsalException(errorCode, message)

class MsalDeclinedScopeException(val grantedScopes: List<String>, val declinedScopes: List<String>) :
    MsalException("declined_scope_error", "Some or all requested scopes have been declined by the Server")

class MsalIntuneAppProtectionPolicyRequiredException(
    errorCode: String?,
    message: String?,
    val accountUpn: String?,
    val authorityUrl: String?,
    val tenantId: String?,
    val accountUserId: String?
) : MsalServiceException(errorCode, message, 0)
