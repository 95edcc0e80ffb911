package unnamed

interface MessagingSdk {
    /**
     * Both members are factories, not ready instances.
     */
    val chatUi: ChatUi.Factory
    val conversationsApi: ConversationsApi.Factory

    /**
     * dispatchEvent is nullable and suspending, so a null callback is accepted and a non-null one
     * must be invoked from a coroutine.
     */
    interface Factory {
        /**
         * Creates a [MessagingSdk].
         *
         * @param zendeskCredentials [ZendeskCredentials] used by the SDK.
         * @param messagingSettings [MessagingSettings] of the chat surface.
         * @param conversationKit [ConversationKitClient] used by the SDK.
         * @param dispatchEvent Function that is invoked by the
         * messaging SDK with a [MessagingEvent].
         * @param coroutineScope [CoroutineScopeOwner] used by the SDK.
         */
        fun create(
            zendeskCredentials: ZendeskCredentials,
            messagingSettings: MessagingSettings,
            conversationKit: ConversationKitClient,
            dispatchEvent: (suspend (MessagingEvent) -> Unit)?,
            coroutineScope: CoroutineScopeOwner
        ): MessagingSdk
    }
}
