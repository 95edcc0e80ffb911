package unnamed

/** A deal's description as the promotion title of its cell; none for a deal without one. */
class PromotionDescriptionUseCase {
    fun map(description: String?): ComponentProps? =
        description?.takeIf { it.isNotBlank() }?.let { ComponentProps(value = it) }
}
