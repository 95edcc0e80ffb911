/*
 * Top-level helpers for ticket and dynamic-form screens: they parse and format timestamps, derive
 * attachment names, extensions and MIME types from picker Intents through a ContentResolver,
 * format byte sizes, match status strings and manage an error banner. The three timestamp helpers
 * all use the pattern "yyyy-MM-dd'T'HH:mm:ss'Z'", so the output of currentTimestamp can be read
 * back by formatDate and formatDateTime. The banner lives at index 0 of R.id.error_container.
 * showErrorMessage puts it there, and removeFirstChild and dismissErrorView take it out.
 */
package com.dranero.android.crs.common.util

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.provider.OpenableColumns
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.view.children
import androidx.fragment.app.Fragment

import com.dranero.android.crs.features.dynamicforms.adapter.viewholder.IconsList
import com.dranero.android.crs.features.dynamicforms.components.enum_.MimeTypes
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.RatingStatus
import com.dranero.android.crs.model.type.StatusEnum

import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.internal.Ref

import unnamed.AppLogger
import unnamed.AttachmentFile
import unnamed.ApiUrlProvider
import unnamed.R
import unnamed.currentLocale
import unnamed.currentLocaleTag
import unnamed.slaAsyncStatuses
import unnamed.updatedAsyncStatuses

/**
 * Removes the banner held in the shared ref from the container. It then nulls the ref so the
 * captured reference no longer points at the detached view.
 */
private fun dismissErrorView(rootView: View?, viewRemove: Ref.ObjectRef<View?>, view: View) {
    rootView?.let {
        it.findViewById<LinearLayout>(R.id.error_container)?.removeView(viewRemove.element)
    }
    viewRemove.element = null
}


/**
 * Visibility is reset to VISIBLE first because the branches below may hide this view, and a later
 * bind with a different status must show it again. The SLA set is checked first, so a status in
 * both sets shows the SLA date.
 */
internal fun bindAsyncStatus(textView: TextView, model: TicketHistoryModel) {
    textView.visibility = View.VISIBLE
    val status = model.asyncStatus

    when {
        status in slaAsyncStatuses() -> {
            if (model.requesterSla.isNullOrEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.text = textView.context.resources.getString(R.string.ticket_sla_date, formatDate(model.requesterSla!!))
            }
        }
        status in updatedAsyncStatuses() -> {
            textView.text = textView.context.resources.getString(R.string.ticket_updated_date, formatDate(model.updateDate))
        }
        else -> textView.visibility = View.GONE
    }
}


/**
 * Only direct children of the layout are passed to validation, not nested views. A null or empty
 * layout skips validation entirely.
 */
internal fun validateForm(linearLayout: LinearLayout?, sharedViewModel: DynamicFormsNewTicketSharedViewModel) {
    if (linearLayout != null && linearLayout.childCount != 0) {
        val list = linearLayout.children.filterIsInstance<View>().toList()
        sharedViewModel.validateFormFields(list)
    }
}

/**
 * Index 0 is where showErrorMessage inserts the banner, so this removes the current banner.
 */
internal fun removeFirstChild(rootView: View?) {
    rootView?.findViewById<LinearLayout>(R.id.error_container)?.removeView(
        rootView.findViewById<LinearLayout>(
            R.id.error_container
        )?.getChildAt(0))
}

/**
 * Names longer than 25 characters keep their first 25 characters plus "..". A 30-character name
 * therefore becomes 27 characters. A name of exactly 25 characters is returned unchanged.
 */
internal fun truncateFileName(fileName: String): String {
    var fullFileName: String = fileName
    if (fileName.length > 25) {
        val truncateName = fileName.substring(0, 25)

        fullFileName = "$truncateName.."
    }
    return fullFileName
}



/**
 * The 'Z' is quoted, so it is matched as literal text and not parsed as an offset. The zone comes
 * from the timeZone set on the parser. parse throws ParseException on input that does not match.
 * The result is the locale's SHORT date with no time.
 */
internal fun formatDate(dateString: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    inputFormat.timeZone = TimeZone.getTimeZone(currentLocaleTag())
    val date = inputFormat.parse(dateString)

    val outputFormat =
        DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())

    return outputFormat.format(date)
}

/**
 * Parses the same way as formatDate but prints both date and time in SHORT style. The output
 * formatter uses the default locale implicitly.
 */
internal fun formatDateTime(dateString: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    inputFormat.timeZone = TimeZone.getTimeZone(currentLocaleTag())

    val date = inputFormat.parse(dateString)

    val outputFormat =
        DateFormat.getDateTimeInstance(DateFormat.SHORT,
            DateFormat.SHORT)

    return outputFormat.format(date)
}

/**
 * Formats in UTC so that the literal 'Z' in the pattern is accurate.
 */
internal fun currentTimestamp(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val currentDate: Date = Calendar.getInstance().time
    return dateFormat.format(currentDate)
}



/**
 * Truncation runs before suffix stripping, so a truncated name ends in ".." and no extension
 * suffix can match it. Each MimeTypes extension is removed from the result of the previous
 * removal, in enum order. The map is used only for this side effect.
 */
internal fun buildAttachmentName(attachment: AttachmentFile) : String{
    var name = truncateFileName(attachment.fileName)

    val mimeTypes = MimeTypes.values()
    mimeTypes.map {
        name = name.removeSuffix(it.extension)
    }

    name = "$name.${attachment.fileExtension}"

    return name
}


/**
 * Returns an empty string when no MimeTypes entry has exactly this MIME string.
 */
internal fun getExtensionForMimeType(type: String): String {

    val mimeTypeSelected: MimeTypes? = MimeTypes.values().firstOrNull { mimeTypeEnum ->
        mimeTypeEnum.mimeType == type
    }
    return mimeTypeSelected?.extension ?: ""
}

/**
 * Divides by 2^20 in float precision, so 1572864 bytes gives 1.5.
 */
fun convertBytesToMegabytes(size: Long): Double = (size / 1048576f).toDouble()

/**
 * When the resolver reports a type, that result is returned even if it maps to "". The path
 * fallback is reached only when there is no type. The path fallback returns "jpeg" when the path
 * has no extension.
 */
internal fun getFileExtension(data: Intent?, contentResolver: ContentResolver?): String {

    // Prefer the extension derived from the content resolver's MIME type
    data?.data?.let { uri ->
        if (contentResolver != null) {
            contentResolver.getType(uri)?.let { return getExtensionForMimeType(it) }
        }
    }

    val path = data?.data?.path ?: ""
    val file = File(path);
    val fileExtension = file.extension
    return if (fileExtension.isEmpty()) "jpeg" else fileExtension


}

/**
 * isOrder wins over any icon name. Null or unknown names fall back to the default icon.
 */
internal fun getIconResource(iconName: String?, isOrder: Boolean = false): Int {
    if (isOrder) {
        return R.drawable.ic_order
    }
    val message = IconsList.values().firstOrNull { iconName == it.iconName }

    return message?.drawable ?: R.drawable.ic_default_icon
}

/**
 * Reads the available() byte count in a single read call. Any exception yields an empty string.
 */
internal fun readAssetText(context: Context, fileName: String): String {
    return try {
        val inputStream = context.assets.open(fileName)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, Charsets.UTF_8)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun getLocalizedString(requestedLocale: Locale?, resourceId: Int, context: Context): String {
    // Works on a copy so the context's own configuration keeps its locale.
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(requestedLocale)
    return context.createConfigurationContext(configuration).getText(resourceId).toString()
}

fun getMimeType(data: Intent?, contentResolver: ContentResolver?): String {
    var mimeType = ""
    data?.data?.let { uri ->
        if (contentResolver != null) {
            contentResolver.getType(uri)?.let { mimeType = it }
        }
    }
    // Falls back to "image/jpeg", which matches getFileExtension's "jpeg" fallback.
    return if (mimeType.isEmpty()) "image/jpeg" else mimeType
}

/**
 * Returns DISPLAY_NAME from the first row of the query, and use closes the cursor. If there is no
 * resolver or the query gives a null cursor, it falls back to the last segment of the URI path.
 */
fun getFileName(data: Intent?, contentResolver: ContentResolver?): String {
    data?.data?.let { uri ->
        val cursor: Cursor? = contentResolver?.query(uri, null, null, null, null)
        cursor?.use {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            return cursor.getString(nameIndex)
        }
    }
    return File(data?.data?.path ?: "").name
}

fun List<String>.getOrEmpty(index: Int): String = getOrNull(index) ?: ""

/**
 * toInt truncates toward zero, so 10 dp at density 1.5 gives 15 px, and 0.5 dp at density 1.5
 * gives 0.
 */
fun dpToPx(context: Context, dimenId: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dimenId,
        context.resources.displayMetrics
    ).toInt()
}

fun Context.getCurrentLocaleString(resourceId: Int): String = getLocalizedString(currentLocale(), resourceId, this)

fun Fragment.getFragmentString(resourceId: Int): String = requireContext().getCurrentLocaleString(resourceId)

/**
 * Thresholds are 2^20, 2^30 and 2^40. Sizes below 1 MiB are shown in KB, so 512 bytes gives "0.50
 * KB". Sizes of 1 TiB or more return an empty string.
 */
fun formatFileSize(size: Long): String {
    // French uses "octet" based units
    val kilobyteUnit = if (currentLocale().language.contains("fr")) " KO" else " KB"
    val megabyteUnit = if (currentLocale().language.contains("fr")) " MO" else " MB"
    val gigabyteUnit = if (currentLocale().language.contains("fr")) " GO" else " GB"
    // DecimalFormat uses the default locale's separator, so the decimal mark can be a comma.
    val format: Format = DecimalFormat("0.00")
    val sizeInBytes = size.toFloat()
    return when {
        sizeInBytes < 1048576f -> format.format(sizeInBytes / 1024f) + kilobyteUnit
        sizeInBytes < 1073741824f -> format.format(sizeInBytes / 1048576f) + megabyteUnit
        sizeInBytes < 1099511627776f -> format.format(sizeInBytes / 1073741824f) + gigabyteUnit
        else -> ""
    }
}

/**
 * True for an empty receiver or one made only of repeats of the argument, so
 * "aa".isEmptyAfterRemoving("a") is true.
 */
fun String.isEmptyAfterRemoving(execption: String): Boolean{
    return this.replace(execption, "").isEmpty()
}


/**
 * Needs both a READY status, compared case-insensitively, and the flag from ApiUrlProvider.
 */
fun isRatingReady(status: String): Boolean {
    return isReadyStatus(status) && ApiUrlProvider.isFlagEnabledS()
}

fun isReadyStatus(status: String): Boolean = status.equals(RatingStatus.READY.status, ignoreCase = true)

/**
 * Compared case-insensitively against the CLOSED and SOLVED status strings.
 */
fun isClosedOrSolved(status: String): Boolean {
    return status.equals(StatusEnum.CLOSED.status, true) ||
            status.equals(StatusEnum.SOLVED.status, true)
}

// Shows the error banner at the top of the form (once) and scrolls to it.
fun showErrorMessage(
    highlightLabel: Boolean,
    context: Context?,
    rootView: View?,
    message: String?,
    actionText: String?
) {
    // The ref lets the click listener and dismissErrorView share one mutable reference to the
    // banner. This lets a dismissal clear it.
    val errorMessage = Ref.ObjectRef<View?>()
    errorMessage.element = rootView?.findViewById<LinearLayout>(R.id.error_container)?.getChildAt(0)
    // An existing banner is reused as is, and its message and action text are not replaced.
    if (errorMessage.element == null) {
        errorMessage.element = View.inflate(context, R.layout.error_message_view, null)
        errorMessage.element?.findViewById<TextView>(R.id.error_message)?.text = message
        errorMessage.element?.findViewById<TextView>(R.id.error_action)?.text = actionText
        errorMessage.element?.findViewById<TextView>(R.id.error_action)?.setOnClickListener {
            dismissErrorView(rootView, errorMessage, it)
        }
        if (highlightLabel) {
            // Highlights R.id.field_label only when a new banner is created.
            rootView?.findViewById<TextView>(R.id.field_label)?.setTextColor(Color.parseColor("#E00429"))
        }
        // Inserting at index 0 is what the lookup above and removeFirstChild rely on.
        rootView?.findViewById<LinearLayout>(R.id.error_container)?.addView(errorMessage.element, 0)
    }
    // Scrolling works only when rootView is a ScrollView. Other view types are logged and not
    // scrolled.
    try {
        (rootView as ScrollView).smoothScrollTo(0, errorMessage.element?.top ?: 0)
    } catch (e: ClassCastException) {
        AppLogger.logError(e)
    }
}
