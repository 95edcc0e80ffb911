/*
 * Maps an export response to the domain model. The Base64 text is kept as is and each container
 * goes through ExportedContainerMapper; a null container list stays null, not empty.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.mappers.exportfile

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.ExportedDTO
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.Exported

class ExportedMapper(private val containerMapper: ExportedContainerMapper) {
    fun map(data: ExportedDTO): Exported = Exported(
        fileBase64 = data.fileBase64,
        fileManagerContent = data.fileManagerContent?.map(containerMapper::map)
    )
}
