/*
 * Fixed report labels for the app's startup initializers, fourteen in all, one per step from Koin
 * through sponsorship.
 */
package com.dranero.android.tapwiser.startup.metrics

/**
 * The startup steps timed as New Relic interactions; interactionName is the name each one is
 * reported under.
 */
enum class StartupMilestone(val interactionName: String) {
    /**
     * Each label is Initialized_ followed by the step's name; changing a string changes the name
     * New Relic shows for that step.
     */
    KOIN_INITIALIZER("Initialized_Koin"),
    NEW_RELIC_INITIALIZER("Initialized_NewRelic"),
    SDK_OAUTH_INITIALIZER("Initialized_SdkOAuth"),
    MULTILANGUAGE_INITIALIZER("Initialized_MultiLanguage"),
    LOCALIZATION_INITIALIZER("Initialized_Localization"),
    REMOTE_CONFIG_INITIALIZER("Initialized_RemoteConfig"),
    SDK_LOGS_INITIALIZER("Initialized_SdkLogs"),
    CONFIGURATION_INITIALIZER("Initialized_Configuration"),
    SDK_FEATURE_FLAGS_INITIALIZER("Initialized_SdkFeatureFlags"),
    FULL_STORY_INITIALIZER("Initialized_FullStory"),
    SDK_ANALYTICS_INITIALIZER("Initialized_SdkAnalytics"),
    OPTIMIZELY_INITIALIZER("Initialized_Optimizely"),
    DEEP_LINK_INITIALIZER("Initialized_DeepLink"),
    SPONSORSHIP_INITIALIZER("Initialized_Sponsorship")
}
