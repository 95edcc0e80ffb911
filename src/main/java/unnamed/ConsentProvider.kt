/*
 * Declares a consent provider type that adds no members beyond BaseProvider.
 */
package unnamed

interface ConsentProvider : BaseProvider
