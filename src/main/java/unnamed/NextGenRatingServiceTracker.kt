package unnamed

/** The rating service's tracker as the ratings' Koin module binds it; no caller asks it for an event. */
interface NextGenRatingServiceTracker
