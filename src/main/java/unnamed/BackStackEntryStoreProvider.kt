package unnamed

/**
 * Provides the [androidx.lifecycle.u] that belongs to a back stack entry.
 */
internal interface BackStackEntryStoreProvider {
    /**
     * Retrieves the [androidx.lifecycle.u] associated with the provided back stack entry ID.
     *
     * @param backStackEntryId The ID of the back stack entry to retrieve the store for.
     * @return The [androidx.lifecycle.u] for the provided back stack entry ID.
     */
    fun getStoreForBackStackEntry(backStackEntryId: String):
        androidx.lifecycle.ViewModelStore
}
