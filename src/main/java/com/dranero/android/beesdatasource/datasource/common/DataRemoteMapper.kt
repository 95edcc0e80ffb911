package com.dranero.android.beesdatasource.datasource.common

/**
 * Maps one data object into another.
 */
abstract class DataRemoteMapper<Data, Domain> {
    abstract fun toDomain(data: Data): Domain

    fun mapList(data: List<Data>): List<Domain> = data.map { toDomain(it) }
}
