package com.dranero.android.beesdatasource.datasource.common

/**
 * The "endpoints" part of a module's remote-config block.
 */
interface Endpoints
