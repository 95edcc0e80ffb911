package com.dranero.android.sdk.actions.modules.sampleapp

/**
 * The actions that the sample app offers to the modules (none is called yet).
 */
interface SampleAppActions
