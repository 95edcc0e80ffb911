/*
 * Starts a ConversationKit client from Zendesk settings. It maps the two theme values, derives two
 * flags, and asks AppIdResolver for an app id. Only when both ssp and that id exist does it build
 * a ConversationKitConfig and settings and create the client through a factory bound to the
 * context. Otherwise it returns MissingConfiguration. toConversationKitConfig copies app, channel,
 * channel-settings and retry-policy fields across one to one.
 */
package unnamed

import android.content.Context
import zendesk.android.internal.ZendeskError
import zendesk.android.settings.internal.model.SettingsDto
import zendesk.android.settings.internal.model.SunCoConfigDto
import zendesk.conversationkit.android.ConversationKitFactory
import zendesk.conversationkit.android.ConversationKitSettings

object ZendeskConversationKitLoader {
    suspend fun initConversationKit(settingsDto: SettingsDto, context: Context): Result<ConversationKitClient> {
        val ssp = settingsDto.f()
        val nativeMessaging = settingsDto.d()
        val androidSdkTheme = ColorThemeMapper.toColorTheme(
            settingsDto.c()
        )
        val androidSdkDarkTheme = ColorThemeMapper.toColorTheme(
            settingsDto.a()
        )
        // Any link in each chain may be null, and a missing link makes the flag false instead of
        // failing.
        val isConfiguredSSPEnabled = ssp?.a()?.c()?.a() ?: false
        val isBottomNavBarEnabled = ssp?.c()?.a() ?: false
        val appId = AppIdResolver.resolve(
            nativeMessaging,
            androidSdkTheme,
            androidSdkDarkTheme,
            isConfiguredSSPEnabled,
            isBottomNavBarEnabled
        ).appId

        // Inside this check, ssp is smart-cast to non-null, which toConversationKitConfig
        // requires.
        if (ssp != null && appId != null) {
            val conversationKitConfig = toConversationKitConfig(ssp)
            val conversationKitSettings = ConversationKitSettings.d.a(appId)
                .a()
            val conversationKitFactory = ConversationKitFactory.b.a(context)
            // The factory's Result is returned as is, so its failures reach the caller unchanged.
            return conversationKitFactory.a(conversationKitSettings, conversationKitConfig)
        }
        return Result.Failure(ZendeskError.MissingConfiguration)
    }

    /**
     * Convert the [SunCoConfigDto] into a [ConversationKitConfig]
     * for use with the Conversation Kit SDK
     *
     * @param sunCoConfig [SunCoConfigDto] SunCo conversation kit config object
     * @return [ConversationKitConfig] Conversation kit config
     */
    fun toConversationKitConfig(sunCoConfig: SunCoConfigDto) =
        ConversationKitConfig(
            app = App(
                integrationId = sunCoConfig.a().a(),
                clientId = sunCoConfig.a().d(),
                scope = sunCoConfig.a().b(),
                url = sunCoConfig.a().c().a()
            ),
            channel = sunCoConfig.b().a(),
            channelSettings = ChannelSettings(
                shouldSkipPreChatForm = sunCoConfig.c().c(),
                isDeepLinkingDisabled = sunCoConfig.c().a(),
                isNPSDisabled = sunCoConfig.c().b()
            ),
            retryPolicy = RestRetryPolicy(
                regular = sunCoConfig.e().b().b(),
                aggressive = sunCoConfig.e().b().a(),
                backoffMultiplier = sunCoConfig.e().a(),
                maxRetries = sunCoConfig.e().c()
            )
        )
}
