package unnamed

/** The coupons page's analytics: its opening, from the account or from a link. */
interface CouponsAnalytics {
    fun logCouponsOpened(deeplink: String?)
}
