package com.dranero.android.beesdsm.beessduidsm.extension

/** An enum name as JSON may spell it ("TOP_START", "top-start", "topStart") reduced to one form. */
fun String.normalizeEnumName(): String = filter { it != '_' && it != '-' && it != ' ' }.lowercase()
