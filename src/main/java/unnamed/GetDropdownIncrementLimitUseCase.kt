package unnamed

/** How many quantities the product cards' dropdown offers (the repository's line limit). */
class GetDropdownIncrementLimitUseCase(private val repository: ComboRepository) {
    operator fun invoke(): Int = repository.getDropdownIncrementLineLimits()
}
