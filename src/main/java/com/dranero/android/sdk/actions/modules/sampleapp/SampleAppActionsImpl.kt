package com.dranero.android.sdk.actions.modules.sampleapp

/**
 * The app's side of [SampleAppActions].
 */
class SampleAppActionsImpl : SampleAppActions
