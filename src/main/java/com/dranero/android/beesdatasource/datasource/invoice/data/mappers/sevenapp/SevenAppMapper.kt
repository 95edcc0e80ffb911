package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.sevenapp

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.SevenAppDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.SevenApp.SevenApp

class SevenAppMapper {
    /** No URL means no app to open, so no invoices there either. */
    fun map(data: SevenAppDTO): SevenApp {
        val url = data.url.orEmpty()
        return SevenApp(url = url, hasInvoices = url.isNotEmpty() && data.hasInvoices == true)
    }
}
