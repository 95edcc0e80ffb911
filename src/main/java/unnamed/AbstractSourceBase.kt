/*
 * Abstract base class implementing SourceContract, with no members of its own.
 */
package unnamed

abstract class AbstractSourceBase : SourceContract
