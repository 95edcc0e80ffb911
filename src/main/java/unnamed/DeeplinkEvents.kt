package unnamed

/** A deeplink that a route opened. */
class DeeplinkOpenedEvent(val urlDeeplink: String) : MessageBase(urlDeeplink)

/** A deeplink that no route took. */
class DeeplinkErrorEvent(val errorDescription: String) : MessageBase(errorDescription)
