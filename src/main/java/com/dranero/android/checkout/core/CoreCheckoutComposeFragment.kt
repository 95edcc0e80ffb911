package com.dranero.android.checkout.core

/**
 * The base of the checkout's Compose screens: a checkout screen without a layout, its content set
 * in onCreateView.
 */
abstract class CoreCheckoutComposeFragment : CoreCheckoutFragment(0)
