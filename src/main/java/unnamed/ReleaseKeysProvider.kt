/*
 * Supplies title and subtitle by querying the key provider with "release" on every read, without
 * storing the result.
 */
package unnamed

class ReleaseKeysProvider(private val keysRepository: ApiKeyProvider) : TitledItem {

    override val title: String
        get() = keysRepository.resolveEnvironmentKey("release")

    override val subtitle: String
        get() = keysRepository.resolveEnvironmentSecret("release")
}
