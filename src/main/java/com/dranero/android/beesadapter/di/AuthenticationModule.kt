/*
 * Declares a Koin module with one OAuthSignOutListener singleton, also bound to LogoutDelegate so
 * both types resolve to the same instance.
 */
package com.dranero.android.beesadapter.di

import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.LogoutDelegate as Delegate
import unnamed.OAuthSignOutListener

val authenticationModule = module {
    single {
        OAuthSignOutListener()
    } bind Delegate::class
}
