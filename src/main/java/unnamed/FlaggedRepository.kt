/*
 * A DomainConfigUseCase over Any? that privately holds a BrowseFlags instance.
 */
package unnamed

class FlaggedRepository(
    domainConfigRepository: DomainConfigRepository,
    private val flags: BrowseFlags,
): DomainConfigUseCase<Any?>(domainConfigRepository)
