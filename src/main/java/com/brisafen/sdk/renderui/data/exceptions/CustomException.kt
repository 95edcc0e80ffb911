package com.brisafen.sdk.renderui.data.exceptions

/** A JSON screen or update that could not be read; the message carries the JSON. */
class CustomException(override val message: String, cause: Throwable?) : Exception(message, cause)
