/*
 * Pairs a list of categories with a list of section errors.
 */
package unnamed

data class Sections(
    val categories: List<CategoryModel>,
    val sectionErrors: List<SectionError>
)
