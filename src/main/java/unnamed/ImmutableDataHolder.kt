package unnamed

/**
 * Holds a DataStore value together with the hash code it had when it was stored.
 */
internal class ImmutableDataHolder<T>(
    val value: T,
    val valueHash: Int
): DataHolderSaver<T>(){
    /**
     * Throws if the value's hash code no longer matches the stored one.
     */
    fun checkHashCode() {
        // A null value hashes as 0, so a stored null must carry valueHash 0.
        if ((value?.hashCode() ?: 0) != valueHash) {
            // Only changes that alter the hash are caught; a mutation that keeps it equal passes.
            throw IllegalStateException(
                "Data in DataStore was mutated but DataStore is only compatible " +
                    "with Immutable types."
            )
        }
    }

}
