/*
 * Extends ComponentMarker without declaring any members of its own.
 */
package unnamed

interface ParentMarker : ComponentMarker
