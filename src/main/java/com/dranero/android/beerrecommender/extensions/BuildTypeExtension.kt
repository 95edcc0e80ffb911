/*
 * Maps each build type to the environment label used for Optimizely, taken from the constants
 * below.
 */
package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.BuildType
import com.dranero.android.beerrecommender.core.Debug
import com.dranero.android.beerrecommender.core.Qa
import com.dranero.android.beerrecommender.core.Release
import com.dranero.android.beerrecommender.core.Sit
import com.dranero.android.beerrecommender.core.Uat

/**
 * Method to get the environment on optimizely format
 */
@JvmSynthetic
internal fun BuildType.getEnvironmentNameToOptimizely(): String {
    // There is no else branch, so this compiles only while these five cases cover every BuildType;
    // a new build type needs its own branch here.
    return when (this) {
        Debug -> DEV_NAME
        Qa -> QA_NAME
        Sit -> SIT_NAME
        Uat -> UAT_NAME
        Release -> PROD_NAME
    }
}

// region Const

const val DEV_NAME = "Dev"
const val QA_NAME = "QA"
const val SIT_NAME = "SIT"
const val UAT_NAME = "UAT"
const val PROD_NAME = "PROD"

// endregion
