/*
 * Maps attachment file extensions to icon drawables and marks the image types, which have no icon
 * of their own.
 */
package com.dranero.android.crs.features.dynamicforms.components.enum_

import com.dranero.android.crs.R

enum class IconAttachments(val extension: String, val drawable: Int?) {
    XLSX(extension = "xlsx", R.drawable.ic_attachment_xls),
    XLS(extension = "xls", R.drawable.ic_attachment_xls),
    DOCX(extension = "docx", R.drawable.ic_attachment_doc),
    DOC(extension = "doc", R.drawable.ic_attachment_doc),
    TXT(extension = "txt", R.drawable.ic_attachment_txt),
    PDF(extension = "pdf", R.drawable.ic_attachment_pdf),
    PNG(extension = "png", null),
    JPG(extension = "jpg", null),
    JPEG(extension = "jpeg", null);

    companion object{
        private val imageTypes: List<IconAttachments> = listOf(PNG, JPG, JPEG)

        /**
         * Matching is exact and case-sensitive, and unknown or image extensions fall back to the
         * text icon: "png" finds PNG, whose null drawable yields ic_attachment_txt, and "PDF"
         * matches nothing.
         */
        fun getDrawableForExtension(extension: String): Int {
            return IconAttachments.values().firstOrNull { it.extension == extension }?.drawable ?: R.drawable.ic_attachment_txt
        }
        fun isImageExtension(extension: String): Boolean {
            return imageTypes.any { it.extension == extension }
        }
    }
}
