package unnamed

/**
 * A section's title and subtitle; the header hides when both are null.
 */
data class SectionHeaderProps(
    val titleInfo: ComponentProps? = null,
    val subtitleInfo: ComponentProps? = null
) : BaseProps()
