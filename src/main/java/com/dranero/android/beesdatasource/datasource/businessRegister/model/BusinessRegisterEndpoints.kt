package com.dranero.android.beesdatasource.datasource.businessRegister.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotation binds clientRegistration3p to the key businessRegistration3P.
 * Every endpoint is nullable and defaults to null.
 */
class BusinessRegisterEndpoints(
    val businessRegistration: String? = null,
    val checkNbrPerformed: String? = null,
    val externalBusinessRegistration: String? = null,
    val typesOfBusiness: String? = null,
    val validateBusinessRegistration: String? = null,
    @SerializedName("businessRegistration3P")
    val clientRegistration3p: String? = null,
    val check3pNbrPerformed: String? = null
) : Endpoints
