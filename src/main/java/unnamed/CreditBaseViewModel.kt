/*
 * An abstract base that adds nothing to CancelHandlerBase.
 */
package unnamed

abstract class CreditBaseViewModel : CancelHandlerBase()
