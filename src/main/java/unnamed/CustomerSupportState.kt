package unnamed

/**
 * The support feature's flags, as its configuration hands them over (read by ApiUrlProvider).
 */
class CustomerSupportState
