package unnamed

/**
 * Where the support feature's privacy consent is kept; nothing in the tree reads a member of it yet.
 */
class PrivacyConsentDataSource
