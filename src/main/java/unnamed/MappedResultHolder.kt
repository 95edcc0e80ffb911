package unnamed

/**
 * Provides the [CustomerSupportConfigs2] produced by [mapper].
 */
class MappedResultHolder(
  private val mapper: CustomerSupportConfigsMapper
) {
  fun getMappedValue(): CustomerSupportConfigs2 {
    // Calls mapper on every call; the result is not cached.
    return mapper()
  }
}
