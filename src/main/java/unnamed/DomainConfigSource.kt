/*
 * DomainConfigUseCase typed to Any that also keeps the browse flags.
 */
package unnamed

class DomainConfigSource(
    domainConfigRepository: DomainConfigRepository,
    private val flags: BrowseFlags
) : DomainConfigUseCase<Any>(
    domainConfigRepository = domainConfigRepository
)
