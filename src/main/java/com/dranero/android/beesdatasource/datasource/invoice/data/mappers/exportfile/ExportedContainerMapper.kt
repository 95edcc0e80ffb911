/*
 * Copies an export container's URL into the domain model, keeping it null when the response has
 * none.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.exportfile

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.ExportedContainerDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.ExportedContainer

class ExportedContainerMapper {
    fun map(data: ExportedContainerDTO): ExportedContainer = ExportedContainer(data.url)
}
