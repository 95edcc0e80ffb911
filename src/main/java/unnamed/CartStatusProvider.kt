/*
 * Extends DensityConverter with suspending refresh and enabled-status calls.
 */
package unnamed

interface CartStatusProvider : DensityConverter {

    suspend fun refresh()

    suspend fun isEnabled(): Boolean
}
