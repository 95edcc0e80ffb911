package unnamed

/**
 * Holds error details for a section.
 * @param sectionId The ID of the section that has errors.
 * @param client The client name associated with this error.
 * @param error The error for this section.
 */
data class SectionError(
    val sectionId: String,
    val client: String,
    val error: CollectionsError
)
