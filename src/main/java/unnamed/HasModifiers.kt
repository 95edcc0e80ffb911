/*
 * Member descriptor that exposes its modifiers packed into one Int.
 */
package unnamed

public interface HasModifiers : MemberDescriptor {
    public val modifiers: Int
}
