package unnamed

import kotlinx.coroutines.flow.Flow

/**Encapsulates the data source that handles the resources related to this relationship search.
 * Used to fetch a list of [RelationshipItem].
 */
interface RelationshipSearchSource {

    /**Searches relationships, returning a list of [RelationshipItem].
     *
     * @see RelationshipItem
     */
    suspend fun searchRelationships(): Flow<List<RelationshipItem>>
}
