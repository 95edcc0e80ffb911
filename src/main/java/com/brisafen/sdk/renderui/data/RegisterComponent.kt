package com.brisafen.sdk.renderui.data

/** The `type` name under which a [com.brisafen.sdk.renderui.ui.compose.UIComponent] class is read from JSON. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterComponent(val name: String)
