package unnamed

/**
 * Transforms a computed type for a given class id.
 */
internal interface TypeTransformer {
    /**
     * Gets the type already computed for classId and returns the type to use in its place.
     */
    fun transform(
        classId: ClassId,
        computedType: RenderableType
    ): RenderableType

    /**
     * Singleton implementation of a [TypeTransformer] that doesn't change the type.
     */
    object Identity : TypeTransformer {
        /**
         * Returns computedType unchanged and ignores classId.
         */
        override fun transform(
            classId: ClassId,
            computedType: RenderableType
        ): RenderableType = computedType
    }
}
