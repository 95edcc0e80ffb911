package com.dranero.android.beesdsm.annotations

/** Marks design-system components whose API may still change; using them needs an opt-in. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "This design-system component is experimental.")
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ExperimentalDSMComponent
