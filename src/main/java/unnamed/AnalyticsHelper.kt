package unnamed

/**
 * The support adapter's analytics helper, one per app (the adapter's analytics module); the adapter's
 * event classes send their events themselves, so it carries no members of its own.
 */
class AnalyticsHelper
