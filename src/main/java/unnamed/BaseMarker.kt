/*
 * Marker interface that adds no members to those it inherits from AnnotatedDeclaration.
 */
package unnamed

public interface BaseMarker : AnnotatedDeclaration
