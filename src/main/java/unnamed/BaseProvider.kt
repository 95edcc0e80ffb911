package unnamed

/** The common type of the app's providers (ConsentProvider); it declares no members. */
interface BaseProvider
