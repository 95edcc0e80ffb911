package com.dranero.android.beesdsm.components.hexadsm.optionselect

/** One choice (radio marks) or several (check boxes). */
enum class Variant { SINGLE_SELECTION, MULTIPLE_SELECTION }

/** The colour of a selected option's border and its glyph: info, success (check) or error (cross). */
enum class Type { DEFAULT, POSITIVE, NEGATIVE }

/** The options' corner radius. */
enum class Corner { SMALL, MEDIUM, LARGE }

/** Options in a wrapping grid or in one scrolling row. */
enum class Display { GRID, CAROUSEL }
