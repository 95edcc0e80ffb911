package unnamed

/**
 * Offers both a non-suspending and a suspending way to emit an Interaction.
 */
interface InteractionEmitter: ComposeModifier {
    /**
     * Tries to emit the [interaction] without suspending.
     *
     * @param interaction the interaction to emit
     */
    fun tryEmit(interaction: Interaction): Boolean

    /**
     * Emits the [interaction].
     *
     */
    suspend fun emit(interaction: Interaction)
}
