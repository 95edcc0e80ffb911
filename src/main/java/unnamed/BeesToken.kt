package unnamed

/**
 * The design system's tokens that the filter pages name: the page's background colour and the
 * spacing steps (8, 16 and 24 dp), as resources.
 */
object BeesToken {
    object color {
        val h64: Int = R.color.bees_token_color_h64
    }

    object spacing {
        val h2: Int = R.dimen.size_space_medium
        val h3: Int = R.dimen.size_space_basis
        val h4: Int = R.dimen.size_space_large
    }
}
