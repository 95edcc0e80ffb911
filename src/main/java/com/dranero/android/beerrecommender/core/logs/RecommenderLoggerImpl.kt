package com.dranero.android.beerrecommender.core.logs

import unnamed.AnalyticsLogger
import unnamed.MessageBase

/**
 * RecommenderLoggerImpl - Default implementation for RecommenderLogger that uses AnalyticsLogger
 * 
 * This implementation delegates all calls to AnalyticsLogger
 */
class RecommenderLoggerImpl(
    private val logger: AnalyticsLogger
) : RecommenderLogger {


    /**
     * Configure the logger instance
     * @param enabled Whether logging should be enabled
     */
    override fun configure(enabled: Boolean) {
        // This only forwards the flag; every other method here delegates without checking it.
        logger.setLoggingEnabled(enabled)
    }

    /**
     * Log an SDK debug message
     */
    override fun debug(message: String, vararg args: Any) {
        // The spread operator passes each element of args as its own vararg argument; passing args
        // bare would hand over one Array as a single element.
        logger.logSdkVerbose(message, *args)
    }

    /**
     * Log a debug message with tag
     */
    override fun debug(tag: String, message: String, vararg args: Any) {
        logger.logVerbose(tag, message, *args)
    }

    /**
     * Log a debug method call
     */
    override fun debugMethodCall(tag: String, methodName: String, details: String?, shouldLog: Boolean) {
        // shouldLog defaults to false in the interface, so a call with only tag and methodName
        // writes nothing.
        if (shouldLog) {
            // A space joins the two parts: methodName "load" with details "page=2" logs "load
            // called. page=2".
            if (details != null) {
                logger.logVerbose(tag, "$methodName called. $details")
            } else {
                // Without details the message ends at "called." with no trailing space.
                logger.logVerbose(tag, "$methodName called.")
            }
        }
    }

    /**
     * Log an SDK error message
     */
    override fun error(message: String?, error: Throwable?, vararg args: Any) {
        logger.logSdkError(message, error, *args)
    }

    /**
     * Log an error message with tag
     */
    override fun error(tag: String, message: String?, error: Throwable?, vararg args: Any) {
        logger.logError(tag, message, error, *args)
    }

    /**
     * Track a message.
     */
    override fun event(event: MessageBase) {
        logger.trackDeeplinkEvent(event)
    }

    /**
     * Track a message with additional properties.
     */
    override fun event(event: MessageBase, properties: Map<String, Any>) {
        // Same as the single-argument event, with the properties map passed along.
        logger.trackDeeplinkEventWithProperties(event, properties)
    }

    /**
     * Log an SDK exception
     */
    override fun event(message: String, error: Throwable, vararg args: Any) {
        logger.logSdkException(message, error, *args)
    }

    /**
     * Log an exception with tag
     */
    override fun event(tag: String, message: String, error: Throwable, vararg args: Any) {
        logger.logException(tag, message, error, *args)
    }

    override fun event(message: String, vararg args: Any) {
        logger.logSdkWarning(message, *args)
    }

    /**
     * Log an SDK info message
     */
    override fun info(message: String, vararg args: Any) {
        logger.logSdkInfo(message, *args)
    }

    /**
     * Log an info message with tag
     */
    override fun info(tag: String, message: String, vararg args: Any) {
        logger.logInfo(tag, message, *args)
    }

    /**
     * Set error callback for logging
     */
    override fun setOnThrowable(callback: (Throwable) -> Unit) {
        logger.setErrorCallback(callback)
    }

    /**
     * Log an SDK warning message with a throwable
     */
    override fun warn(message: String?, error: Throwable, vararg args: Any) {
        logger.logSdkFatal(message, error, *args)
    }

    /**
     * Log a warning message with tag
     */
    override fun warn(tag: String, error: Throwable, message: String?, vararg args: Any) {
        logger.logFatal(tag, error, message, *args)
    }

    /**
     * Log a warning message
     */
    override fun warn(message: String, vararg args: Any) {
        logger.logSdkWarning(message, *args)
    }

}
