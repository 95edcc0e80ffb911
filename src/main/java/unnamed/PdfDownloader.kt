package unnamed

/**
 * Pdf文件下载接口
 */
interface PdfDownloader {

    /**
     * 下载pdf文件接口
     * @param url pdf文件远程的下载的路径
     * @param pdfPath pdf文件本地保存的路径
     * @param fileName pdf文件的名称
     */
    suspend fun downloadPdf(url: String, pdfPath: String, fileName: String): String?
}
