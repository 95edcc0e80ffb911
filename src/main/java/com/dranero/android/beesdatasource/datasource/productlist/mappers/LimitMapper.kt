/*
 * Maps a limit's balance into Limit.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.LimitDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.Limit

class LimitMapper : DataRemoteMapper<LimitDTO?, Limit?>() {
    /**
     * A null input gives null. enabled is dropped here, and ItemMapper copies it into limitEnabled
     * separately.
     */
    override fun toDomain(data: LimitDTO?): Limit? = data?.let { Limit(it.balance) }
}
