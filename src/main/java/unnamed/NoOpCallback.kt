/*
 * Implements Callback for Any without overriding or adding members.
 */
package unnamed

class NoOpCallback : Callback<Any>
