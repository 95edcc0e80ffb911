package com.brisafen.sdk.renderui.data.exceptions

/** A component object without its `type` key. */
class MissingTypeLabelKeyException(message: String?, cause: Throwable?) : Exception(message, cause)
