package unnamed

/**
 * A declaration that exposes its name.
 */
public interface NamedEntity : DeclarationDescriptor {

    /**
     * The name of the entity.
     */
    public val name: Name2
}
