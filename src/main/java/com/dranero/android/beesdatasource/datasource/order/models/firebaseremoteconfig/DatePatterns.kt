package com.dranero.android.beesdatasource.datasource.order.models.firebaseremoteconfig

/**
 * Date formats of the order screens (no pattern is read yet).
 */
class DatePatterns
