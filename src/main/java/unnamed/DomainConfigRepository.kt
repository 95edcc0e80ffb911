package unnamed

/**
 * The price configuration that the domain's price creators share; none of them reads a member yet.
 */
interface DomainConfigRepository
