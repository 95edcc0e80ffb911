package com.dranero.android.crs.features.dynamicforms.components.enum_

/**
 * The files a support request takes, by MIME type, with the extension each is named by (the attachment
 * icons' extensions).
 */
enum class MimeTypes(val mimeType: String, val extension: String) {
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx"),
    XLS("application/vnd.ms-excel", "xls"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx"),
    DOC("application/msword", "doc"),
    TXT("text/plain", "txt"),
    PDF("application/pdf", "pdf"),
    PNG("image/png", "png"),
    JPG("image/jpg", "jpg"),
    JPEG("image/jpeg", "jpeg")
}
