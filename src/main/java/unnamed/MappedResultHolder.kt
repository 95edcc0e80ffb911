package unnamed

/**
 * Provides the [CustomerSupportConfigs] produced by [mapper].
 */
class MappedResultHolder(
  private val mapper: CustomerSupportConfigsMapper
) {
  fun getMappedValue(): CustomerSupportConfigs {
    // Calls mapper on every call; the result is not cached.
    return mapper()
  }
}
