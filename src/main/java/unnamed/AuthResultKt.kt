package unnamed

import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultiTenantAccount

/**
 * Returns the id token of the result's account or, when the account has none, the id token
 * of the account's tenant profile for its own tenant id.
 */
internal fun IAuthenticationResult.resolveIdToken(): String? =
    this.account.idToken ?: (this.account as IMultiTenantAccount).tenantProfiles[this.account.tenantId]?.idToken
