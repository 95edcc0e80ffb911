package com.dranero.android.accessmanagement.iam.core

import com.google.android.gms.maps.model.LatLng

/** The identity module's fixed values that its screens share. */
object IAMConstants {
    /** Where the register's GPS map starts before the device or the user gives a place. */
    val NBR_GPS_DEFAULT_MAP_POSITION = LatLng(0.0, 0.0)
}
