package unnamed

/**
 * A price creator of the domain, over the price configuration and the browse flags.
 */
class DomainConfigLoader(
    domainConfigRepository: DomainConfigRepository,
    private val flags: BrowseFlags
) : DomainConfigUseCase<Any>(domainConfigRepository)
