/*
 * Declares a contract type that adds nothing beyond BaseContract's own members.
 */
package unnamed

interface BaseContract2 : BaseContract
