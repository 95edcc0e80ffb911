/*
 * Exposes a parent and a childCancelled check taking the cause.
 */
package unnamed

public interface JobChild : na3 {

    public val parent: b26

    public fun childCancelled(cause: Throwable): Boolean

}
