package unnamed

/**
 * The support feature's privacy consent, over its data source; nothing in the tree reads a member of
 * it yet.
 */
class PrivacyConsentRepository(private val dataSource: PrivacyConsentDataSource)
