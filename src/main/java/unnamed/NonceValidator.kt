package unnamed

/**
 * Utilities for validating nonces.
 */
internal object NonceValidator {

    /**
     * Returns true if the nonce is neither null nor empty and contains no space.
     */
    @JvmStatic
    fun isValidNonce(nonce: String?): Boolean {
        if (nonce.isNullOrEmpty()) {
            return false
        }

        // Only the space character is rejected; tabs and newlines pass.
        return !nonce.contains(' ')
    }
}
