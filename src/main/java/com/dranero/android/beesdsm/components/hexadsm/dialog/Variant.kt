package com.dranero.android.beesdsm.components.hexadsm.dialog

/** MODAL is the card dialog with header, description and buttons; TAKEOVER fills the screen. */
enum class Variant { MODAL, TAKEOVER }
