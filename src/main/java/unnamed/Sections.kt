package unnamed

/**
 * Keeps loaded sections and section errors together in one result.
 */
data class Sections(
    val sections: List<CategoryModel.Section>,
    val sectionErrors: List<CategoryModel.SectionError>
)
