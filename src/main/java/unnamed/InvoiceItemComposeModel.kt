package unnamed

import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice

/**
 * 特定の請求項目をレンダリングするために必要な、事前にフォーマットされたデータを持つComposeフレンドリーなデータクラスです。
 *
 * @param invoice 生の請求書データモデル。
 * @param navigateToDetails 詳細画面に移動するためのコールバック。
 * @param formattedDate 表示される、フォーマット済みのインボイス日付文字列。
 * @param formattedDueDate 表示される、フォーマット済みの支払い期限日文字列。
 * @param formattedTotal 表示される、フォーマット済みの合計金額の文字列。
 * @param formattedSeller 表示される、フォーマット済みの販売者名の文字列。
 * @param isPendingInvoice 保留中のインボイスであることを示すフラグ。
 * @param openExternalInvoiceUrl 外部リンクを開くためのコールバック。
 */
data class InvoiceItemComposeModel(
    val invoice: Invoice,
    val navigateToDetails: (String) -> Unit,
    val formattedDate: String,
    val formattedDueDate: String,
    val formattedTotal: String,
    val formattedSeller: String,
    val isPendingInvoice: Boolean,
    val openExternalInvoiceUrl: (String) -> Unit
)
