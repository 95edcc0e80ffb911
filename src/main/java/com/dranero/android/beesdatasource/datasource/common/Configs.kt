package com.dranero.android.beesdatasource.datasource.common

/**
 * The "configs" part of a module's remote-config block.
 */
interface Configs
