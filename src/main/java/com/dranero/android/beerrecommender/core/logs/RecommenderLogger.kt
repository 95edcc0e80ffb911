package com.dranero.android.beerrecommender.core.logs

import unnamed.MessageBase

/**
 * RecommenderLogger - Interface for logging functionality in BeerRecommender UI Core
 */
interface RecommenderLogger {
    /**
     * Configure the logger instance
     * @param enabled Whether logging should be enabled
     */
    fun configure(enabled: Boolean)
    
    // Methods without tag

    /**
     * Log an SDK debug message
     * @param message Debug message
     * @param args Optional objects for formatting the message
     */
    fun debug(message: String, vararg args: Any)

    /**
     * Log an SDK error message
     * @param message Error message
     * @param error Optional throwable
     * @param args Optional objects for formatting the message
     */
    fun error(message: String?, error: Throwable?, vararg args: Any)

    /**
     * Track a message.
     * @param event Message to track
     */
    fun event(event: MessageBase)

    /**
     * Track a message with additional custom properties.
     * @param event Message to track
     * @param properties Additional properties
     */
    fun event(event: MessageBase, properties: Map<String, Any>)

    /**
     * Log an SDK info message
     * @param message Info message
     * @param args Optional objects for formatting the message
     */
    fun info(message: String, vararg args: Any)

    /**
     * Set error callback for logging
     * @param callback Callback
     */
    fun setOnThrowable(callback: (Throwable) -> Unit)

    /**
     * Log an SDK warning message with a throwable
     * @param message Warning message
     * @param error Throwable
     * @param args Optional objects for formatting the message
     */
    fun warn(message: String?, error: Throwable, vararg args: Any)

    // Methods with tag

    /**
     * Log a debug message with tag
     * @param tag Tag for the log message
     * @param message Debug message
     * @param args Optional objects for formatting the message
     */
    fun debug(tag: String, message: String, vararg args: Any)

    /**
     * Log a debug method call message
     * @param tag Tag for the log message
     * @param methodName Method name
     * @param details Optional method details
     * @param shouldLog Whether the call should be logged
     */
    fun debugMethodCall(tag: String, methodName: String, details: String? = null, shouldLog: Boolean = false)

    /**
     * Log an error message with tag
     * @param tag Tag for the log message
     * @param message Error message
     * @param error Optional throwable
     * @param args Optional objects for formatting the message
     */
    fun error(tag: String, message: String?, error: Throwable?, vararg args: Any)

    /**
     * Log an exception with tag
     * @param tag Tag for the message
     * @param message Message
     * @param error Throwable
     * @param args Optional objects for formatting the message
     */
    fun event(tag: String, message: String, error: Throwable, vararg args: Any)

    /**
     * Log an exception
     * @param message Message
     * @param error Throwable
     * @param args Optional objects for formatting the message
     */
    fun event(message: String, error: Throwable, vararg args: Any)

    /**
     * Log an event message
     * @param message Message
     * @param args Optional objects for formatting the message
     */
    fun event(message: String, vararg args: Any)

    /**
     * Log an info message with tag
     * @param tag Tag for the log message
     * @param message Info message
     * @param args Optional objects for formatting the message
     */
    fun info(tag: String, message: String, vararg args: Any)

    /**
     * Log a warning message with tag
     * @param tag Tag for the log message
     * @param error Throwable
     * @param message Warning message
     * @param args Optional objects for formatting the message
     */
    fun warn(tag: String, error: Throwable, message: String?, vararg args: Any)

    /**
     * Log a warning message
     * @param message Warning message
     * @param args Optional objects for formatting the message
     */
    fun warn(message: String, vararg args: Any)
}
