package unnamed

/** The SDK logger under the name the home's use cases give it. */
typealias SdkLoggerInterface = AnalyticsLogger
