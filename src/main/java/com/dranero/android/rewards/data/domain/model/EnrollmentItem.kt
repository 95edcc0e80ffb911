/*
 * Holds one enrollment entry's text, optional icon, id and ordering position.
 */
package com.dranero.android.rewards.data.domain.model

data class EnrollmentItem(
    val description: String,
    val icon: String?,
    val id: String,
    val position: Int,
    val title: String
)
