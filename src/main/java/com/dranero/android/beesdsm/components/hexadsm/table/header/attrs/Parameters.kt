/*
 * Holds alignment and background settings for a table header, defaulting to LEFT and CLEAR.
 */
package com.dranero.android.beesdsm.components.hexadsm.table.header.attrs

class Parameters (val alignment:Alignment = Alignment.LEFT, val background:Background = Background.CLEAR)
