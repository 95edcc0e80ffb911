package com.dranero.android.accessmanagement.iam.utils.gps

/** Whether the device's GPS provider is on. */
enum class DeviceGpsStatus { ENABLED, DISABLED }
