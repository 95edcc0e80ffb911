package unnamed

/**
 * A value checkout keeps in memory, read by vendor and account.
 */
typealias InMemoryGetter<VendorId, AccountId, Value> = (VendorId, AccountId) -> Value
