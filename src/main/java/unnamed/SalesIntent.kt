package unnamed

/**
 * What the sales representatives' screen asks its view model: load the representatives.
 */
sealed class SalesIntent {
    object LoadSalesRepresentatives : SalesIntent()
}
