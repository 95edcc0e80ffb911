package com.dranero.android.beesdatasource.datasource.common

/**
 * A [DataRemoteMapper] that also maps lists; a null list gives an empty one.
 */
abstract class DataListRemoteMapper<Data, Domain> : DataRemoteMapper<Data, Domain>() {
    fun toListDomain(list: List<Data>?): List<Domain> = list.orEmpty().map { toDomain(it) }
}
