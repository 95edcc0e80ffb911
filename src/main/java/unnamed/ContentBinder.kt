/*
 * Binds one ticket-detail row: author label, unread indicator, date, message text and, when
 * enabled, attachment views. bindContent picks one of two layouts from ApiUrlProvider flags, and
 * each layout casts the row to its own type, so the row type must match the flag. In the
 * attachment layout, the message components are joined into one text, and link components get
 * ClickableSpans that open a web view and send an analytics event. Tapping an attachment downloads
 * it through DownloadManager the first time its URL appears in CheckoutCache.downloadFiles; any
 * later tap on that URL first asks for confirmation in a dialog.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dranero.android.crs.common.util.formatDateTime
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import com.dranero.android.crs.navigation.webview.WebViewNavigation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import unnamed.MessageComponent as ContentComponent
import unnamed.TicketDetailsItem as TicketDetailsView

/**
 * ticketCreatedDate is shown as given on the opening row. It, ticketUpdatedDate and vendorId go
 * unchanged into every analytics event. activity hosts the confirmation dialog and supplies the
 * download service.
 */
class ContentBinder(
    val viewBinding: TicketContentItemBinding,
    private val ticketCreatedDate: String,
    private val ticketUpdatedDate: String,
    private val vendorId: String,
    private val activity: TicketDetailsActivity
) : TicketDetailsViewHolder(viewBinding.root) {

    /**
     * Set through setAttachmentsHidden and read only while binding, so a change shows at the next
     * bind. When true, the divider of every non-opening row is hidden.
     */
    private var attachmentsHidden = false

    /**
     * The flag is read at each bind, so the same holder follows the flag's current value. A row of
     * the other type makes the cast in the chosen method throw ClassCastException.
     */
    override fun bindContent(ticketDetailsView: TicketDetailsView) {
        if (ApiUrlProvider.isContentWithAttachmentsEnabled()) {
            bindContentWithAttachments(ticketDetailsView)
        } else {
            bindBasicContent(ticketDetailsView)
        }
    }

    /**
     * A false value clears any icon set by an earlier call.
     */
    fun setStartIcon(hasIcon: Boolean) {
        if (hasIcon) {
            // The indicator goes on the start side, so it follows the layout direction.
            viewBinding.authorText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_unread_indicator,
                0,
                0,
                0
            )
            viewBinding.authorText.setCompoundDrawablePadding(
                viewBinding.root.resources.getDimensionPixelSize(
                    R.dimen.unread_indicator_padding
                )
            )
        } else {
            viewBinding.authorText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Joins every component's text in list order into the message. Only link components add a
     * span. If none do, the plain string is set and no movement method is installed, so the
     * TextView keeps any movement method an earlier bind gave it.
     */
    private fun bindContentBody(list: List<ContentComponent>, ticketDetailsView: TicketDetailsView) {

        val stringBuilder = StringBuilder()
        val hashMapOf = arrayListOf<Pair<String, ClickableSpan>>()

        for (components in list) {
            stringBuilder.append(components.text)
            addClickableLink(components, ticketDetailsView, hashMapOf)
        }
        if (hashMapOf.isNotEmpty()) {
            applyClickableSpans(stringBuilder, hashMapOf)
        } else
            viewBinding.messageText.text = stringBuilder.toString()
    }

    private fun applyClickableSpans(
        stringBuilder: StringBuilder,
        hashMapOf: ArrayList<Pair<String, ClickableSpan>>
    ) {
        val text = stringBuilder.toString()
        val ss = SpannableString(text)
        for (pair in hashMapOf) {
            // Each span is placed at the first occurrence of its link text in the whole message.
            // Example: components "see " and the link "docs" give "see docs", with a span over
            // 4..8. Two links with the same text, or link text that also appears earlier as plain
            // text, both map to that first position.
            val start = text.indexOf(pair.first)
            ss.setSpan(pair.second, start, start + pair.first.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        // LinkMovementMethod is what lets taps on the spans reach ClickableSpan.onClick.
        viewBinding.messageText.linksClickable = true
        viewBinding.messageText.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.messageText.setText(ss, TextView.BufferType.SPANNABLE)
    }

    private fun bindBasicContent(ticketDetailsView: TicketDetailsView) {
        // Throws ClassCastException if the row is not a PublicComment.
        val content = ticketDetailsView as PublicComment
        // An empty id marks the ticket-opening row. Only the created date is shown there; author,
        // divider and message are hidden.
        if (content.id.isEmpty()) {
            // An empty date hides the field and a non-empty date shows it; the text is set in
            // both cases.
            this.viewBinding.dateText.setVisibility(if (this.ticketCreatedDate.isEmpty()) View.GONE else View.VISIBLE)

            this.viewBinding.dateText.setText(this.ticketCreatedDate)
            this.viewBinding.authorText.setVisibility(View.GONE)
            this.viewBinding.divider.setVisibility(View.GONE)
            this.viewBinding.messageText.setVisibility(View.GONE)
        } else {
            this.viewBinding.divider.setVisibility(if (!this.attachmentsHidden) View.VISIBLE else View.GONE)
            this.setStartIcon(content.unread)
            this.viewBinding.authorText.setText(this.getAuthorLabel(content.agent))
            this.viewBinding.messageText.setText(content.body)
            // createDate is wrapped in a Date and rendered as a UTC string in the pattern
            // yyyy-MM-dd'T'HH:mm:ss'Z', then passed through formatDateTime. The attachment layout
            // instead passes createDate straight to formatDateTime.
            this.viewBinding.dateText.setText(formatDateTime(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(content.createDate))))
            // These are made visible again because binding this holder to an opening row hides
            // them.
            this.viewBinding.authorText.visibility = View.VISIBLE
            this.viewBinding.messageText.visibility = View.VISIBLE
            this.viewBinding.dateText.visibility = View.VISIBLE
        }
    }

    private fun bindContentWithAttachments(ticketDetailsView: TicketDetailsView) {
        val content = ticketDetailsView as ContentWithAttachments
        // Cleared on every bind, opening rows included. Only addAttachmentViews adds to this
        // container, so attachment views from the previous row never remain.
        viewBinding.attachmentsContainer.removeAllViews()
        // Author id "0" marks the ticket-opening row.
        if (content.authorId == "0") {
            // The string "0" is compared exactly, so an empty author id takes the normal branch.
            this.viewBinding.dateText.setVisibility(if (this.ticketCreatedDate.isEmpty()) View.GONE else View.VISIBLE)

            this.viewBinding.dateText.text = this.ticketCreatedDate
            this.viewBinding.authorText.setVisibility(View.GONE)
            this.viewBinding.divider.setVisibility(View.GONE)
            this.viewBinding.messageText.setVisibility(View.GONE)
        } else {
            this.viewBinding.divider.setVisibility(if (!this.attachmentsHidden) View.VISIBLE else View.GONE)
            this.setStartIcon(content.unread)
            this.viewBinding.authorText.setText(this.getAuthorLabel(content.agent))
            bindContentBody(content.components, ticketDetailsView)
            // Attachment views are added only when this second flag is also on. Otherwise the
            // container stays empty after the clear above.
            if (ApiUrlProvider.isAttachmentsEnabled()) addAttachmentViews(content, ticketDetailsView)
            this.viewBinding.dateText.setText(formatDateTime(content.createDate))
            this.viewBinding.authorText.setVisibility(View.VISIBLE)
            this.viewBinding.messageText.setVisibility(View.VISIBLE)
            this.viewBinding.dateText.setVisibility(View.VISIBLE)
        }
    }

    private fun addClickableLink(
        component: ContentComponent,
        ticketDetailsView: TicketDetailsView,
        hashMapOf: ArrayList<Pair<String, ClickableSpan>>
    ) {
        // Non-link components add no span, but their text is still part of the message.
        if (component.isLink) {
            createLinkSpan(component, ticketDetailsView, hashMapOf)
        }
    }

    private fun showDownloadConfirmDialog(
        attachment: Attachment,
        ticketDetailsView: TicketDetailsView,
        activity: TicketDetailsActivity
    ) {
        // The dialog cannot be dismissed by touching outside it. Each of its three buttons closes
        // it, and only confirm starts the download. Any exception while building or showing the
        // dialog is logged, and then nothing is downloaded.
        try {
            val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            val dialogBinding = DialogDownloadFileBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)
            val dialog = builder.show()
            dialog.setCanceledOnTouchOutside(false)

            // The texts are set after show(), on views that are already displayed.
            setDialogTexts(dialogBinding, activity)

            dialogBinding.confirmButton.setOnClickListener {
                onDownloadConfirmed(dialog, attachment, ticketDetailsView, it)
            }
            dialogBinding.cancelButton.setOnClickListener {
                dismissDialog(dialog, it)
            }
            dialogBinding.closeButton.setOnClickListener {
                dismissCancelDialog(dialog, it)
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    /**
     * Appends one view per attachment; bindContentWithAttachments has removed those of an earlier
     * bind.
     */
    private fun addAttachmentViews(content: ContentWithAttachments, ticketDetailsView: TicketDetailsView) {
        if (content.attachments.isNotEmpty()) {
            for (attachment in content.attachments) {
                val attachmentView =
                    AttachmentItemView(activity.applicationContext, object : OnClickCallback {
                        override fun onClick() {
                            handleAttachmentClick(attachment, ticketDetailsView)
                        }
                    }).bind(attachment)
                viewBinding.attachmentsContainer.addView(attachmentView)
            }
        }
    }

    /**
     * The URL is recorded in CheckoutCache before the download is enqueued, and the collection is
     * assigned back so CheckoutCache's setter sees the change. The first tap on a URL downloads at
     * once. Any later tap on that URL, from any row, shows the confirmation dialog instead.
     */
    private fun handleAttachmentClick(attachment: Attachment, ticketDetailsView: TicketDetailsView) {
        val fileManager = CheckoutCache
        val downloadFiles = fileManager.downloadFiles

        if (!downloadFiles.contains(attachment.url)) {
            downloadFiles.add(attachment.url)
            fileManager.downloadFiles = downloadFiles
            downloadAttachment(attachment, ticketDetailsView)
        } else {
            showDownloadConfirmDialog(attachment, ticketDetailsView, activity)
        }
    }

    private fun downloadAttachment(attachment: Attachment, ticketDetailsView: TicketDetailsView) {
        // The file goes to the public Downloads directory under attachment.fileName, and the
        // system notification stays visible after completion. The id returned by enqueue is not
        // kept, so progress is not followed here.
        val request = DownloadManager.Request(Uri.parse(attachment.url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, attachment.fileName)

        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)

        // The cast holds because attachment views are added only in the attachment layout, whose
        // row is a ContentWithAttachments.
        sendAnalyticsEvent(ticketDetailsView as ContentWithAttachments, attachment.fileName, attachment.url)
    }

    private fun onDownloadConfirmed(
        dialog: AlertDialog,
        attachment: Attachment,
        ticketDetailsView: TicketDetailsView,
        view: View
    ) {
        // The dialog is dismissed first. The download then takes the same path as a first tap, so
        // another analytics event is sent.
        dialog.dismiss()
        downloadAttachment(attachment, ticketDetailsView)
    }

    private fun dismissDialog(dialog: AlertDialog, it: View?) {
        dialog.dismiss()
    }

    private fun dismissCancelDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Agent rows get a fixed label. Other rows format the account name from
     * CheckoutCache.userModel, and a null accountName throws NullPointerException through the
     * not-null assertion.
     */
    private fun getAuthorLabel(isFromSupportAgent: Boolean): String {
        return if (isFromSupportAgent)
            viewBinding.root.resources.getString(R.string.support_agent_label)
        else viewBinding.root.resources.getString(R.string.account_name_label, CheckoutCache.userModel.accountName!!)
    }

    private fun createLinkSpan(
        link: ContentComponent,
        ticketDetailsView: TicketDetailsView,
        hashMapOf: ArrayList<Pair<String, ClickableSpan>>
    ) {
        // On tap, the span passes link.url and link.text to WebViewNavigation.open. The analytics
        // cast holds because spans are created only in the attachment layout. A null url is sent
        // to analytics as an empty string.
        val span = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebViewNavigation.open(viewBinding.root.context, link.url, link.text)
                sendAnalyticsEvent(ticketDetailsView as ContentWithAttachments, link.text, link.url.orEmpty())
            }
        }
        // Pairs the link text with its span so that applyClickableSpans can find where to place
        // it.
        hashMapOf.add(link.text to span)
    }

    /**
     * Nothing is sent when no analytics instance is available. The event date is the current
     * time in UTC in the given pattern, then passed through formatDateTime.
     */
    private fun sendAnalyticsEvent(content: ContentWithAttachments, linkLabel: String, url: String) {
        AnalyticsHolder.get()?.let {
            // link_type is always HYPERLINK, also for attachment downloads, where link_label is
            // the file name and url is the attachment URL. has_new_message carries the row's
            // unread flag.
            it.trackEvent(
                mapOf(
                    "app_instance" to currentCountry(),
                    "link_label" to linkLabel,
                    "link_type" to "HYPERLINK",
                    "event_triggered_date" to
                        formatDateTime(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)),
                    "has_new_message" to content.unread,
                    "poc_id" to CheckoutCache.userModel.pocId,
                    "ticket_creation_date" to ticketCreatedDate,
                    "ticket_id" to content.ticketId,
                    "ticket_last_update" to ticketUpdatedDate,
                    "ticket_status" to content.integrationStatus.status,
                    "screen_name" to "Ticket Details Screen",
                    "url" to url,
                    "vendorId" to vendorId
                )
            )
        }
    }

    private fun setDialogTexts(
        binding: DialogDownloadFileBinding,
        activity: TicketDetailsActivity
    ) {
        binding.titleText.text = activity.resources.getString(R.string.alert_download_file_title)
        binding.messageText.text = activity.resources.getString(R.string.alert_download_file_message)
        binding.cancelButton.setText(activity.resources.getString(R.string.alert_download_file_cancel))
        binding.confirmButton.setText(activity.resources.getString(R.string.alert_download_file_yes))
    }


    /**
     * Takes effect only at the next bind of this holder.
     */
    fun setAttachmentsHidden(hidden: Boolean) {
        this.attachmentsHidden = hidden
    }
}
