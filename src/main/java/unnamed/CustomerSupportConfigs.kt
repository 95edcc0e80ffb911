package unnamed

/**
 * The support feature's settings (rating and help-center addresses, contacts, countries), as its
 * configuration hands them over (read by ApiUrlProvider).
 */
class CustomerSupportConfigs
