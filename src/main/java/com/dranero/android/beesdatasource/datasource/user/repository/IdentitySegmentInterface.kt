package com.dranero.android.beesdatasource.datasource.user.repository

/**
 * The user identity as the analytics segment sees it.
 */
interface IdentitySegmentInterface
