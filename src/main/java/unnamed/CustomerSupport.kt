package unnamed

/**
 * The support feature set up for the signed-in user (CustomerSupportConfigBuilder.build): its session
 * (user, address, locale, flags, settings, token) is kept in CheckoutCache, where the support screens read it.
 */
class CustomerSupport
