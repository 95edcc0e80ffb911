package com.dranero.android.beesdsm.components.hexadsm.image

/** Width over height of an image frame; the XML enum value indexes [values], 7 is a custom ratio. */
sealed class AspectRatio(val value: Float) {
    companion object {
        fun values(): List<AspectRatio> = listOf(SQUARE, RECTANGLE1, RECTANGLE2, RECTANGLE3, RECTANGLE4, RECTANGLE5, RECTANGLE6)
    }
}

object SQUARE : AspectRatio(1f)
object RECTANGLE1 : AspectRatio(4f / 3f)
object RECTANGLE2 : AspectRatio(3f / 2f)
object RECTANGLE3 : AspectRatio(16f / 9f)
object RECTANGLE4 : AspectRatio(3f / 4f)
object RECTANGLE5 : AspectRatio(2f / 3f)
object RECTANGLE6 : AspectRatio(9f / 16f)

class CustomAspectRatio(value: Float) : AspectRatio(value)
