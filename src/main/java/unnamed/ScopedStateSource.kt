/*
 * A container descriptor and scoped element that exposes a nullable type projection as
 * scopedState.
 */
package unnamed

interface ScopedStateSource : ContainerDescriptor, ScopedElement {
    val scopedState: TypeProjection?
}
