package com.dranero.android.rewards.base.exceptions

/** No app on the device opens a web address. */
class NoBrowserDetectedException : Exception("No browser can open the link")
