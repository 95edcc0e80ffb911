package unnamed

/**
 * A price creator of the domain that reads only the browse flags.
 */
class DomainConfigMapper(private val flags: BrowseFlags)
