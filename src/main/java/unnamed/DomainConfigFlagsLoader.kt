/*
 * Domain-config use case with an Any result type that also carries a BrowseFlags instance.
 */
package unnamed

class DomainConfigFlagsLoader(
    domainConfigRepository: DomainConfigRepository,
    val flags: BrowseFlags
) : DomainConfigUseCase<Any>(domainConfigRepository)
