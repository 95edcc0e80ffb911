package unnamed

/**
 * Hook applied to the supertypes collected for a type constructor.
 */
interface SupertypeResolver {
    /**
     * @param currentTypeConstructor the type constructor whose supertypes are processed
     * @param superTypes the supertypes found for [currentTypeConstructor]
     * @param neighbors returns the supertypes of a type constructor
     * @param reportLoop call when a loop in the supertypes is discovered
     */
    fun collectSupertypes(
        currentTypeConstructor: TypeConstructor,
        superTypes: Collection<AbstractKotlinType>,
        neighbors: (TypeConstructor) -> Iterable<AbstractKotlinType>,
        reportLoop: (AbstractKotlinType) -> Unit,
    ): Collection<AbstractKotlinType>

    /**
     * Returns superTypes unchanged and never calls neighbors or reportLoop, so it reports no
     * loops.
     */
    object PassThroughSupertypes : SupertypeResolver {
        override fun collectSupertypes(
            currentTypeConstructor: TypeConstructor,
            superTypes: Collection<AbstractKotlinType>,
            neighbors: (TypeConstructor) -> Iterable<AbstractKotlinType>,
            reportLoop: (AbstractKotlinType) -> Unit
        ): Collection<AbstractKotlinType> = superTypes
    }
}
