package unnamed

/**
 * Base of the price creators: each holds the domain's price configuration.
 */
open class DomainConfigUseCase<T>(
    protected val domainConfigRepository: DomainConfigRepository
)
