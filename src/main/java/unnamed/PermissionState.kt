/*
 * Models a permission's state as granted, needing a request, or denied, either with a rationale to
 * show or permanently; internal constructors keep creation inside this module.
 */
package unnamed

sealed class PermissionState(open val permission: String) {

    data class Granted internal constructor(
        override val permission: String
    ) : PermissionState(permission)

    /**
     * Sealed, so a when over Denied needs only its two cases.
     */
    sealed class Denied(permission: String) : PermissionState(permission) {
        data class ShouldShowRationale internal constructor(
            override val permission: String
        ) : Denied(permission)

        data class Permanently internal constructor(
            override val permission: String
        ) : Denied(permission)
    }

    data class RequestRequired internal constructor(
        override val permission: String
    ) : PermissionState(permission)
}
