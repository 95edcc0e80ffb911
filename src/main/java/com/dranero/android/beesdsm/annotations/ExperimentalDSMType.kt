package com.dranero.android.beesdsm.annotations

/** Marks design-system types whose shape may still change; using them needs an opt-in. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "This design-system type is experimental.")
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExperimentalDSMType
