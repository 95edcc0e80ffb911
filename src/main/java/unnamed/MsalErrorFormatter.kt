/*
 * Builds a readable multi-line diagnostic string from an MSAL exception. formatError picks a label
 * from the exception's runtime type and, for the Intune policy, argument and declined-scope cases,
 * adds details from the matching helper. It then appends the fields every MsalException carries. A
 * null or unmatched exception is labelled "Unknown Error", and for null nothing follows the label.
 */
package unnamed

import com.microsoft.identity.client.exception.MsalArgumentException
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalDeclinedScopeException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalIntuneAppProtectionPolicyRequiredException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.microsoft.identity.client.exception.MsalUserCancelException

object MsalErrorFormatter {

  fun formatError(m:MsalException?) : String {
    // The first matching branch wins, so a more specific exception type must stay above any
    // broader type it extends, or it would get the broader label.
    var result = when (m) {
      is MsalUiRequiredException -> "MsalUiRequiredException"
      is MsalUserCancelException -> "MsalUserCancelException"
      is MsalIntuneAppProtectionPolicyRequiredException -> "MsalIntuneAppProtectionPolicyRequiredException ${formatIntunePolicyException(m)}"
      is MsalServiceException -> "MsalServiceException:\nHTTP nAccess Code:${m.httpStatusCode}"
      is MsalClientException -> "MsalClientException"
      is MsalArgumentException -> "MsalArgumentException ${formatArgumentException(m)}"
      is MsalDeclinedScopeException -> "MsalDeclinedScopeException ${formatDeclinedScopes(m)}"
      else -> "Unknown Error"
    }
    // For null this adds an empty string, leaving only the label.
    result += formatCommonFields(m)
    return result
  }

  fun formatCommonFields(m: MsalException?):String {
    val builder = StringBuilder()
    if (m == null) return ""
    // The leading colon and line break put the common fields on their own lines after the label,
    // e.g. "MsalClientException:" followed by one field per line.
    builder.append(":").appendLine()
    builder.append("SpeRing: ${m.speRing}").appendLine()
    builder.append("RefreshTokenAge: ${m.refreshTokenAge}").appendLine()
    builder.append("CliTelemErrorCode ${m.cliTelemErrorCode}").appendLine()
    builder.append("CliTelemSubErrorCode ${m.cliTelemSubErrorCode}").appendLine()
    builder.append("CliTelemSubErrorCode ${m.cliTelemSubErrorCode}").appendLine()
    builder.append("CorrelationId ${m.correlationId}").appendLine()
    builder.append("ErrorCode ${m.errorCode}").appendLine()
    // A null localizedMessage is printed as an empty string rather than the text "null".
    builder.append("Message ${m.localizedMessage ?: ""}").appendLine()
    return builder.toString()
  }

  fun formatArgumentException(e:MsalArgumentException):String {
    val builder = StringBuilder()
    builder.append("argumentName ${e.argumentName}").appendLine()
    builder.append("operationName ${e.operationName}").appendLine()
    return builder.toString()
  }

  fun formatDeclinedScopes(e: MsalDeclinedScopeException):String {
    val builder = StringBuilder()
    // Declined scopes come before granted ones, one line each; empty sets add nothing.
    e.declinedScopes.forEach {
      builder.append("Scope ${it} DECLINED").appendLine()
    }
    e.grantedScopes.forEach {
      builder.append("Scope ${it} GRANTED").appendLine()
    }
    return builder.toString()
  }

  fun formatIntunePolicyException(e:MsalIntuneAppProtectionPolicyRequiredException):String {
    val builder = StringBuilder()
    builder.append("accountUpn: ${e.accountUpn}").appendLine()
    builder.append("authorityUrl: ${e.authorityUrl}").appendLine()
    builder.append("tenantId: ${e.tenantId}").appendLine()
    builder.append("accountUserId: ${e.accountUserId}").appendLine()
    builder.append("HTTP nAccess Code:${e.httpStatusCode}").appendLine()
    return builder.toString()
  }
}
