/*
 * Renders a form field where a user attaches files, lists them, and reports them as form output.
 * Two feature flags from ApiUrlProvider control it: isFlagEnabledD picks which of two layouts
 * (bindingNew or binding) is inflated, and isFlagEnabledAa picks the attach button and the adapter
 * type. Every method re-reads both flags, so they must not change while the view lives. The attach
 * button asks the host Context, when it implements AttachmentHandler, to add an attachment, and
 * buildResult turns an activity result into an AttachmentFile for addAttachmentToAdapter. Adapter
 * changes drive an observer that updates list visibility, the limit flag and the button state.
 */
package com.dranero.android.crs.features.dynamicforms.components

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.crs.R
import com.dranero.android.crs.common.extensions.show
import com.dranero.android.crs.common.util.formatFileSize
import com.dranero.android.crs.common.util.getFileExtension
import com.dranero.android.crs.common.util.getFileName
import com.dranero.android.crs.features.dynamicforms.components.enum_.FilesType
import com.dranero.android.crs.model.dynamicforms.FieldSegment
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import unnamed.ApiUrlProvider
import unnamed.AttachmentAdapter
import unnamed.AttachmentFile
import unnamed.AttachmentHandler
import unnamed.CheckoutCache
import unnamed.CustomAttachmentFieldBinding
import unnamed.CustomAttachmentFieldNewBinding
import unnamed.FileSizeListener
import unnamed.FileUtils
import unnamed.IntentUtils
import unnamed.LegacyAttachmentAdapter
import unnamed.SupportAnalytics

/**
 * The Context is kept as activity and cast to AttachmentHandler or FileSizeListener when needed;
 * if it implements neither, clicks and size events stay inside this view.
 */
@SuppressLint("ViewConstructor")
@Instrumented
class CustomAttachmentField @JvmOverloads constructor(
    private val activity: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomField(activity, attrs, defStyleAttr), FileSizeListener {

    /**
     * Separate from the inherited componentId; only withId writes it.
     */
    private var componentId2: String = ""
    /**
     * Text for the attach button, applied by setupViews; null clears the button text.
     */
    private var label2: String? = ""
    /**
     * Maximum number of attachments; the adapter observer in setupRecyclerView compares the item
     * count against it.
     */
    private var attachmentLimit = 5
    /**
     * Default of 5,000,000; withSizeLimit replaces it with whatever value it is given.
     */
    private var sizeLimit: Long = (5 * 1000000).toLong()
    private var placeholder2: String? = ""
    private var filesType: FilesType = FilesType.ATTACHMENT
    /**
     * Returned by getLabel2 and set only through withAgentDescription, not by withLabel.
     */
    private var label2Value: String? = ""
    /**
     * Last value from onFileSizeStateChanged; when true, the adapter observer disables the attach
     * button.
     */
    private var fileSizeState: Boolean = false
    /**
     * Despite the name, this is true while the item count is below attachmentLimit; see
     * setupRecyclerView.
     */
    private var attachmentLimitReached: Boolean = false
    /**
     * Starts as an empty Intent and is changed only by grantUriPermissions, which resolves
     * activities against it and sets its flags.
     */
    private var intent = Intent()
    /**
     * Result code that buildAttachment requires before it builds anything.
     */
    private val requestCode = -1
    /**
     * Only one of bindingNew and binding is inflated, chosen by isFlagEnabledD; both are lateinit,
     * so reading the other one throws UninitializedPropertyAccessException.
     */
    private lateinit var bindingNew: CustomAttachmentFieldNewBinding
    private lateinit var binding: CustomAttachmentFieldBinding
    /**
     * Assigned by setupAttachButton during refresh; setCommentAttachment and setupViews read it,
     * so they must not run before refresh has.
     */
    private lateinit var buttonAttachment: View

    /**
     * Inflating with attachToRoot true adds the chosen layout as this view's child before any
     * attributes are read.
     */
    init {
        if (ApiUrlProvider.isFlagEnabledD()) {
            bindingNew = CustomAttachmentFieldNewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        } else {
            binding = CustomAttachmentFieldBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }
        // Attribute values fill fields that refresh then pushes into the views; the array is
        // recycled right after.
        val typedArray = activity.obtainStyledAttributes(attrs, R.styleable.CustomAttachmentField)
        title = typedArray.getString(R.styleable.CustomAttachmentField_title)
        componentId = typedArray.getString(R.styleable.CustomAttachmentField_componentId)
        placeholder2 = typedArray.getString(R.styleable.CustomAttachmentField_hint)
        // The attribute defaults to "attachment" and is uppercased to match an enum constant name,
        // so "attachment" becomes ATTACHMENT; a value that matches no constant makes valueOf throw
        // IllegalArgumentException.
        filesType = FilesType.valueOf(
            (typedArray.getString(R.styleable.CustomAttachmentField_filesType) ?: "attachment")
                .uppercase(Locale.getDefault())
        )
        // The field is optional unless the attribute says otherwise.
        optional = typedArray.getBoolean(R.styleable.CustomAttachmentField_optional, true)
        typedArray.recycle()
        // Runs last so that every value read above reaches the views.
        refresh()
    }

    /**
     * A null argument keeps the current limit, so callers can pass an optional config value
     * straight through; any other value is stored unchanged.
     */
    fun withSizeLimit(sizeInMegabytes: Long?): CustomAttachmentField {
        if (sizeInMegabytes != null) {
            this.sizeLimit = sizeInMegabytes
        }
        return this
    }

    /**
     * Null keeps the current limit; a new limit takes effect the next time the adapter observer
     * runs.
     */
    fun withAttachmentLimit(attachmentLimit: Int?): CustomAttachmentField {
        if (attachmentLimit != null) {
            this.attachmentLimit = attachmentLimit
        }
        return this
    }

    /**
     * Writes the inherited componentId, unlike withId, which writes componentId2.
     */
    fun withComponentId(id: String): CustomAttachmentField {
        this.componentId = id
        return this
    }

    /**
     * The description row is shown only for a non-blank hint; null, an empty string or whitespace
     * hides it.
     */
    fun withHint(hintText: String?): CustomAttachmentField {
        placeholder2 = hintText
        if (ApiUrlProvider.isFlagEnabledD()) {
            bindingNew.tvDescription.text = hintText
            bindingNew.tvDescription.visibility =
                if (hintText != null && !hintText.isBlank()) View.VISIBLE else View.GONE
        } else {
            binding.tvDescription.text = hintText
            binding.tvDescription.visibility =
                if (hintText != null && !hintText.isBlank()) View.VISIBLE else View.GONE
        }
        return this
    }

    /**
     * Public entry point for turning an activity result into an attachment; when originalUri is
     * given, it is used instead of a URI derived from data.
     */
    fun buildResult(
        resultCode: Int,
        data: Intent?,
        mimeType: String,
        originalUri: Uri? = null
    ): AttachmentFile? {
        return buildAttachment(resultCode, data, mimeType, originalUri)
    }

    /**
     * Stores the bitmap through the MediaStore image API under the fixed title "Title" and returns
     * the resulting content URI; a null or empty path from insertImage gives null.
     */
    private fun saveBitmapToUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path: String? =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return if (path.isNullOrEmpty()) null else path.toUri()
    }

    /**
     * Grants read and write access on uri to every package whose activity resolves the member
     * intent with MATCH_DEFAULT_ONLY; with no match, nothing is granted and the intent's flags
     * stay as they were.
     */
    private fun grantUriPermissions(uri: Uri) {
        val resInfoList =
            activity.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            activity.grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            // After any match, the member intent is left with FLAG_GRANT_READ_URI_PERMISSION as
            // its only flag.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * Builds the AttachmentFile in three steps: pick the URI, grant access to it, then read the
     * name, bytes and extension.
     */
    private fun buildAttachment(
        resultCode: Int,
        data: Intent?,
        mimeType: String,
        originalUri: Uri?
    ): AttachmentFile? {
        // Any result code other than requestCode returns null without reading data.
        if (resultCode == requestCode) {
            // When neither source yields a URI, resolveResultUri returns Uri.EMPTY rather than
            // null, so the steps below still run on it.
            val resultUri: Uri = originalUri ?: resolveResultUri(resultCode, data)

            grantUriPermissions(resultUri)

            // getFileName runs outside the try, so an exception from it reaches the caller instead
            // of becoming null.
            var fileName = getFileName(data, context.contentResolver)

            try {
                // When data gives no name, the last path segment of the URI is used; for example,
                // a path /external/images/media/42 gives 42.
                if (fileName.isEmpty())
                    fileName = File(resultUri.path ?: "").name
                val imgFile =
                    FileUtils.readBytes(resultUri, activity)

                val fileExtension = getFileExtension(data, context.contentResolver)

                return AttachmentFile(
                    fileName = fileName,
                    imgByteArray = imgFile,
                    fileExtension = fileExtension,
                    mimeType = mimeType
                )
            } catch (e: Exception) {
                // Any failure while reading bytes or the extension makes the whole result null, so
                // callers must handle a null attachment.
                return null
            }
        } else
            return null
    }

    /**
     * Derives a URI in priority order: first the data URI, decoded and re-saved as a bitmap; then
     * a bitmap in the "data" extra, saved to MediaStore; otherwise Uri.EMPTY.
     */
    private fun resolveResultUri(resultCode: Int, data: Intent?): Uri {
        if (resultCode == Activity.RESULT_OK) {
            // If the content at data.data cannot be opened or decoded as a bitmap, the code falls
            // through to the "data" extra rather than returning the original URI.
            data?.data?.let {
                val bitmap =
                    context.contentResolver.openInputStream(it)?.use { stream ->
                        BitmapFactory.decodeStream(stream)
                    }
                bitmap?.let {
                    // The decoded bitmap goes to FileUtils.bitmapToUri together with the original
                    // data string.
                    return FileUtils.bitmapToUri(
                        it,
                        context,
                        data.dataString
                    )
                }
            }
            // API 33 and above use the typed getParcelableExtra; older versions use the untyped
            // overload with a cast.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra("data", Bitmap::class.java)
            } else {
                data?.getParcelableExtra("data") as Bitmap?
            }

            bitmap?.let {
                // A failed MediaStore insert gives Uri.EMPTY, matching the other no-result paths.
                return saveBitmapToUri(context, it) ?: Uri.EMPTY
            }
        }
        return Uri.EMPTY
    }

    fun withId(id: String): CustomAttachmentField {
        this.componentId2 = id
        return this
    }

    /**
     * Rebuilds the field from its current values, and the order matters. setLabelInfo writes the
     * optional tag and setOptionalLabel then overwrites it, and setupAttachButton must assign
     * buttonAttachment before anything reads it. Each call installs a new adapter, so attachments
     * held by the previous adapter are no longer shown or counted; the inherited reset runs last.
     */
    fun refresh() {
        this.title?.let { setLabelInfo(it, optional) }
        this.placeholder2?.let { withHint(it) }
        setupAttachButton()
        withFilesType(filesType)
        setOptionalLabel(optional)
        setupRecyclerView()
        reset()
    }

    /**
     * Returns true while the count is below the limit, as set by the observer in
     * setupRecyclerView.
     */
    fun isAttachmentLimitReached(): Boolean {
        return attachmentLimitReached
    }

    /**
     * In comment mode only the list stays: title, optional tag, description and attach button are
     * hidden, and passing false shows them all again.
     */
    fun setCommentAttachment(isCommentAttachment: Boolean): CustomAttachmentField {
        if (ApiUrlProvider.isFlagEnabledD()) {
            bindingNew.tvTitle.isVisible = !isCommentAttachment
            bindingNew.tvIsOptional.isVisible = !isCommentAttachment
            bindingNew.tvDescription.isVisible = !isCommentAttachment
        } else {
            binding.tvTitle.isVisible = !isCommentAttachment
            binding.tvIsOptional.isVisible = !isCommentAttachment
            binding.tvDescription.isVisible = !isCommentAttachment
        }
        buttonAttachment.isVisible = !isCommentAttachment
        return this
    }

    /**
     * Writes "(" + the optional or required string resource + ")"; unlike setLabelInfo, it never
     * leaves the tag empty.
     */
    fun setOptionalLabel(optional: Boolean): CustomAttachmentField {
        this.optional = optional
        if (ApiUrlProvider.isFlagEnabledD()) {
            bindingNew.tvIsOptional.text =
                if (optional) "(" + activity.getString(R.string.optional) + ")" else "(" + activity.getString(
                    R.string.required
                ) + ")"
        } else {
            binding.tvIsOptional.text =
                if (optional) "(" + activity.getString(R.string.optional) + ")" else "(" + activity.getString(
                    R.string.required
                ) + ")"
        }
        return this
    }

    /**
     * Besides setting the button text, this is the only path to setupViews, so click listeners and
     * host registration exist only after withLabel has been called; each call registers with the
     * host again.
     */
    fun withLabel(label: String?): CustomAttachmentField {
        this.label2 = label
        setupViews()
        return this
    }

    /**
     * These three intents are built by IntentUtils, and launching them is left to the caller.
     */
    fun createViewIntent(uri: Uri?): Intent = IntentUtils.viewUri(uri)

    fun createPickIntent(): Intent = IntentUtils.pickImage()


    fun createCameraIntent(): Intent = IntentUtils.captureImage()

    /**
     * Clears every attachment from whichever adapter setupRecyclerView installed; the cast assumes
     * isFlagEnabledAa reads the same as it did then, otherwise a ClassCastException follows.
     */
    fun refreshAdapterNewer() {
        val isDForm = ApiUrlProvider.isFlagEnabledD()
        if (isDForm) {
            if (ApiUrlProvider.isFlagEnabledAa()) {
                val adapter = bindingNew.cafRecyclerView.adapter as AttachmentAdapter
                adapter.clearAttachments()
            } else {
                val adapter = bindingNew.cafRecyclerView.adapter as LegacyAttachmentAdapter
                adapter.clearAttachments()
            }
        } else {
            if (ApiUrlProvider.isFlagEnabledAa()) {
                val adapter = binding.cafRecyclerView.adapter as AttachmentAdapter
                adapter.clearAttachments()
            } else {
                val adapter = binding.cafRecyclerView.adapter as LegacyAttachmentAdapter
                adapter.clearAttachments()
            }
        }

    }

    /**
     * Despite the name, removes only the last attachment from the current adapter; the same flag
     * and cast rule as refreshAdapterNewer applies.
     */
    fun clearAdapter() {
        val isDForm = ApiUrlProvider.isFlagEnabledD()
        if (isDForm) {
            if (ApiUrlProvider.isFlagEnabledAa()) {
                val adapter = bindingNew.cafRecyclerView.adapter as AttachmentAdapter
                adapter.removeLastAttachment()
            } else {
                val adapter = bindingNew.cafRecyclerView.adapter as LegacyAttachmentAdapter
                adapter.removeLastAttachment()
            }
        } else {
            if (ApiUrlProvider.isFlagEnabledAa()) {
                val adapter = binding.cafRecyclerView.adapter as AttachmentAdapter
                adapter.removeLastAttachment()
            } else {
                val adapter = binding.cafRecyclerView.adapter as LegacyAttachmentAdapter
                adapter.removeLastAttachment()
            }
        }
    }

    /**
     * Stores the segment in the inherited segmentEvent.
     */
    fun withSegment(segment: FieldSegment?): CustomAttachmentField {
        segmentEvent = segment
        return this
    }

    /**
     * pos is passed straight to the adapter, with null leaving placement to it; a null attachment
     * is also handed over unchanged.
     */
    fun addAttachmentToAdapter(attachment: AttachmentFile?, pos: Int? = null) {
        val isDForm = ApiUrlProvider.isFlagEnabledD()
        if (isDForm) {
            if (ApiUrlProvider.isFlagEnabledAa()) {
                val adapter = bindingNew.cafRecyclerView.adapter as AttachmentAdapter
                adapter.addAttachment(attachment, pos)
            } else {
                val adapter = bindingNew.cafRecyclerView.adapter as LegacyAttachmentAdapter
                adapter.addAttachment(attachment, pos)
            }
        } else {
            if (ApiUrlProvider.isFlagEnabledAa()) {
                val adapter = binding.cafRecyclerView.adapter as AttachmentAdapter
                adapter.addAttachment(attachment, pos)
            } else {
                val adapter = binding.cafRecyclerView.adapter as LegacyAttachmentAdapter
                adapter.addAttachment(attachment, pos)
            }
        }
    }

    /**
     * isFlagEnabledAa chooses between the hexa design-system button and the plain button; only the
     * chosen one is made visible here, and the other is left untouched.
     */
    private fun setupAttachButton() {
        val isDForm = ApiUrlProvider.isFlagEnabledD()
        if (isDForm) {
            buttonAttachment =
                if (ApiUrlProvider.isFlagEnabledAa()) bindingNew.buttonAttachHexa else bindingNew.buttonAttach
            buttonAttachment.isVisible = true
        } else {
            buttonAttachment =
                if (ApiUrlProvider.isFlagEnabledAa()) binding.buttonAttachHexa else binding.buttonAttach
            buttonAttachment.isVisible = true
        }
    }

    /**
     * A non-null label2 becomes the button text and null clears it, on the same button that
     * setupAttachButton chose.
     */
    private fun setupViews() {
        this.label2?.let { label ->
            if (ApiUrlProvider.isFlagEnabledD()) {
                if (ApiUrlProvider.isFlagEnabledAa())
                    bindingNew.buttonAttachHexa.text = label
                else
                    bindingNew.buttonAttach.text = label
            } else {
                if (ApiUrlProvider.isFlagEnabledAa())
                    binding.buttonAttachHexa.text = label
                else
                    binding.buttonAttach.text = label
            }
        }

        if (this.label2 == null) {
            if (ApiUrlProvider.isFlagEnabledD()) {
                if (ApiUrlProvider.isFlagEnabledAa())
                    bindingNew.buttonAttachHexa.text = ""
                else
                    bindingNew.buttonAttach.text = ""
            } else {
                if (ApiUrlProvider.isFlagEnabledAa())
                    binding.buttonAttachHexa.text = ""
                else
                    binding.buttonAttach.text = ""
            }
        }

        // Registers this field with the host only when the host is an AttachmentHandler.
        val attachField = activity as? AttachmentHandler
        attachField?.addAttachField(this)

        // The listener goes on buttonAttachment, so setupAttachButton must have run first.
        buttonAttachment.setOnClickListener { onAttachButtonClick(it) }
        // Each close button hides its own message container in whichever layout is inflated.
        if (ApiUrlProvider.isFlagEnabledD())
            bindingNew.buttonCloseMessage.setOnClickListener { onNewMessageCloseClick(it) }
        else
            binding.buttonCloseMessage.setOnClickListener { onMessageCloseClick(it) }

        if (ApiUrlProvider.isFlagEnabledD())
            bindingNew.buttonCloseMessageError.setOnClickListener { onNewErrorCloseClick(it) }
        else
            binding.buttonCloseMessageError.setOnClickListener { onErrorCloseClick(it) }
    }

    /**
     * The click does nothing unless the host Context implements AttachmentHandler; the host
     * receives this field so it knows where the result belongs.
     */
    private fun onAttachButtonClick(view: View) {
        val callback = activity as? AttachmentHandler
        callback?.addAttachment(this)
    }

    private fun onNewMessageCloseClick(view: View) {
        bindingNew.containerMessage.visibility = View.GONE
    }

    private fun onMessageCloseClick(view: View) {
        binding.containerMessage.visibility = View.GONE
    }

    private fun onNewErrorCloseClick(view: View) {
        bindingNew.containerMessageError.visibility = View.GONE
    }

    private fun onErrorCloseClick(view: View) {
        binding.containerMessageError.visibility = View.GONE
    }

    /**
     * Returns label2Value from withAgentDescription, not label2.
     */
    override fun getLabel2(): String? = label2Value

    /**
     * Shows the info view with the given string resource in the active layout.
     */
    fun showInfoError(messageResId: Int) {
        val flag = ApiUrlProvider.isFlagEnabledD()
        if (flag) {
            bindingNew.cafInfoView.setMessageRes(messageResId)
            bindingNew.cafInfoView.show()
        } else {
            binding.cafInfoView.setMessageRes(messageResId)
            binding.cafInfoView.show()
        }
    }

    /**
     * A null label falls back to "Attachment Field" in both the title and the screen text. A
     * required field gets an empty tag here, which setOptionalLabel replaces when refresh calls it
     * next.
     */
    fun setLabelInfo(
        label: String?,
        isOptionalAttach: Boolean
    ): CustomAttachmentField {
        this.title = label ?: "Attachment Field"
        this.optional = isOptionalAttach
        if (ApiUrlProvider.isFlagEnabledD()) {
            bindingNew.tvTitle.text = label ?: "Attachment Field"
            bindingNew.tvIsOptional.text =
                if (isOptionalAttach) "(" + activity.getString(R.string.optional) + ")" else ""
        } else {
            binding.tvTitle.text = label ?: "Attachment Field"
            binding.tvIsOptional.text =
                if (isOptionalAttach) "(" + activity.getString(R.string.optional) + ")" else ""
        }
        return this
    }

    /**
     * Shows a one-time compression notice when CheckoutCache holds both the original and the
     * compressed size. Both values are cleared after use, so the next call hides the container
     * unless new sizes have been cached.
     */
    fun updateImageInfo(attachment: AttachmentFile?) {
        val attachmentFileMB = CheckoutCache.getAttachmentFileMB()
        val attachmentFileMBCompressed = CheckoutCache.getAttachmentFileMBCompressed()
        if (attachmentFileMB != null && attachmentFileMBCompressed != null) {
            // The analytics event is sent only when an attachment is given; for null, the message
            // is still shown with a null file name.
            attachment?.let { SupportAnalytics.trackAttachmentAdded("IMAGE_COMPRESSED", attachmentFile = it) }
            if (ApiUrlProvider.isFlagEnabledD()) {
                bindingNew.tvMessage.text =
                    context.getString(
                        R.string.attachment_compressed_info,
                        attachment?.fileName,
                        formatFileSize(attachmentFileMB),
                        formatFileSize(attachmentFileMBCompressed)
                    )
            } else {
                binding.tvMessage.text =
                    context.getString(
                        R.string.attachment_compressed_info,
                        attachment?.fileName,
                        formatFileSize(attachmentFileMB),
                        formatFileSize(attachmentFileMBCompressed)
                    )
            }
            // Clearing both sizes keeps a later attachment from reusing them.
            CheckoutCache.clearAttachmentFileMB()
            CheckoutCache.clearAttachmentFileMBCompressed()
            if (ApiUrlProvider.isFlagEnabledD()) {
                bindingNew.containerMessage.visibility = View.VISIBLE
            } else {
                binding.containerMessage.visibility = View.VISIBLE
            }
        } else {
            // Without both sizes, any earlier compression notice is hidden.
            if (ApiUrlProvider.isFlagEnabledD()) {
                bindingNew.containerMessage.visibility = View.GONE
            } else {
                binding.containerMessage.visibility = View.GONE
            }
        }
    }

    fun withFilesType(type: FilesType): CustomAttachmentField {
        this.filesType = type
        return this
    }

    /**
     * The hexa button takes a State while the plain button uses isEnabled, so disabled true means
     * State.DISABLED or isEnabled false.
     */
    private fun setButtonState(disabled: Boolean) {
        val buttonState = if (disabled) State.DISABLED else State.DEFAULT
        if (ApiUrlProvider.isFlagEnabledD()) {
            if (ApiUrlProvider.isFlagEnabledAa())
                bindingNew.buttonAttachHexa.setState(buttonState)
            else
                bindingNew.buttonAttach.isEnabled = !disabled
        } else {
            if (ApiUrlProvider.isFlagEnabledAa())
                binding.buttonAttachHexa.setState(buttonState)
            else
                binding.buttonAttach.isEnabled = !disabled
        }
    }

    /**
     * A null title gives an empty summary.
     */
    override fun getSummary(): String = title ?: ""

    override fun getPlaceholder2(): String = filesType.toString()

    /**
     * Joins attachment names with ";\n" and cuts names longer than 30 characters to 30 plus "...",
     * so a 35-character name becomes 33 characters; an empty adapter yields an empty string.
     */
    override fun getDescription2(): String {
            val adapter = if (ApiUrlProvider.isFlagEnabledD()) {
                bindingNew.cafRecyclerView.adapter
            } else {
                binding.cafRecyclerView.adapter
            }
            // The adapter type depends on the same flag that chose it in setupRecyclerView
            if (ApiUrlProvider.isFlagEnabledAa())
                return (adapter as AttachmentAdapter).attachments.joinToString(";\n") { file ->
                    if (file.fileName.length > 30) {
                        file.fileName.substring(0, 30) + "..."
                    } else {
                        file.fileName
                    }
                }
            else
                return (adapter as LegacyAttachmentAdapter).getAttachments().joinToString(";\n") { file ->
                    if (file.fileName.length > 30) {
                        file.fileName.substring(0, 30) + "..."
                    } else {
                        file.fileName
                    }
                }
        }

    /**
     * Stores the state for the adapter observer and forwards it to the host when the host is a
     * FileSizeListener; the button state itself changes only on the next adapter onChanged.
     */
    override fun onFileSizeStateChanged(sizeSuccess: Boolean) {
        this.fileSizeState = sizeSuccess
        val fileSizeListener = activity as? FileSizeListener
        fileSizeListener?.onFileSizeStateChanged(sizeSuccess)
    }

    /**
     * Written by the adapter observer as itemCount < attachmentLimit.
     */
    fun setAttachmentLimitReached(attachmentLimitReached: Boolean) {
        this.attachmentLimitReached = attachmentLimitReached
    }

    /**
     * Toggles the error container in the active layout and forwards the same value to the host
     * when it is a FileSizeListener.
     */
    override fun showMessageErrorTenMega(show: Boolean) {
        if (ApiUrlProvider.isFlagEnabledD()) {
            bindingNew.containerMessageError.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            binding.containerMessageError.visibility = if (show) View.VISIBLE else View.GONE
        }
        val fileSizeListener = activity as? FileSizeListener
        fileSizeListener?.showMessageErrorTenMega(show)
    }

    fun withAgentDescription(agentDescription: String?): CustomAttachmentField {
        this.label2Value = agentDescription
        return this
    }

    /**
     * Installs a fresh adapter on each call: AttachmentAdapter in a vertical list when
     * isFlagEnabledAa, otherwise LegacyAttachmentAdapter in a four-column grid. Both also get the
     * inherited compositeListener.
     */
    private fun setupRecyclerView(): CustomAttachmentField {
        val isDForm = ApiUrlProvider.isFlagEnabledD()
        if (isDForm) {
            bindingNew.cafRecyclerView.apply {
                // Keeps up to 10 off-screen item views cached before recycling them.
                setItemViewCacheSize(10)
                if (ApiUrlProvider.isFlagEnabledAa()) {
                    val attachmentAdapter = AttachmentAdapter(activity, this@CustomAttachmentField)
                    attachmentAdapter.registerAdapterDataObserver(compositeListener)
                    adapter = attachmentAdapter
                    layoutManager = LinearLayoutManager(activity)
                } else {
                    val legacyAdapter = LegacyAttachmentAdapter(activity)
                    legacyAdapter.registerAdapterDataObserver(compositeListener)
                    adapter = legacyAdapter
                    layoutManager = GridLayoutManager(activity, 4)
                }
            }
        } else {
            binding.cafRecyclerView.apply {
                setItemViewCacheSize(10)
                if (ApiUrlProvider.isFlagEnabledAa()) {
                    val attachmentAdapter = AttachmentAdapter(activity, this@CustomAttachmentField)
                    attachmentAdapter.registerAdapterDataObserver(compositeListener)
                    adapter = attachmentAdapter
                    layoutManager = LinearLayoutManager(activity)
                } else {
                    val legacyAdapter = LegacyAttachmentAdapter(activity)
                    legacyAdapter.registerAdapterDataObserver(compositeListener)
                    adapter = legacyAdapter
                    layoutManager = GridLayoutManager(activity, 4)
                }
            }
        }
        // The flag set here is true while fewer attachments than the limit are present;
        // the attach button is disabled once the limit is hit or a file is too large.
        if (ApiUrlProvider.isFlagEnabledD()) {
            // Only onChanged is overridden, so the observer reacts to notifyDataSetChanged but not
            // to range notifications such as notifyItemInserted. With a limit of 5: at 3 items, 3
            // < 5 sets the flag true, so with fileSizeState false the button is enabled. At 5
            // items the flag is false, its negation is true, and the button is disabled.
            bindingNew.cafRecyclerView.adapter?.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // The list is hidden while it has no items, as judged by isValid.
                    bindingNew.cafRecyclerView.visibility = if (isValid()) View.VISIBLE else View.GONE
                    bindingNew.cafRecyclerView.adapter?.let { adapter ->
                        setAttachmentLimitReached(adapter.itemCount < attachmentLimit)
                        setButtonState(fileSizeState || isAttachmentLimitReached().not())
                    }
                }
            })
        } else {
            binding.cafRecyclerView.adapter?.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    binding.cafRecyclerView.visibility = if (isValid()) View.VISIBLE else View.GONE
                    binding.cafRecyclerView.adapter?.let { adapter ->
                        setAttachmentLimitReached(adapter.itemCount < attachmentLimit)
                        setButtonState(fileSizeState || isAttachmentLimitReached().not())
                    }
                }
            })
        }
        return this
    }

    /**
     * Valid means at least one attachment; a missing adapter counts as zero items.
     */
    override fun isValid(): Boolean = if (ApiUrlProvider.isFlagEnabledD()) {
            (bindingNew.cafRecyclerView.adapter?.itemCount ?: 0) > 0
        } else {
            (binding.cafRecyclerView.adapter?.itemCount ?: 0) > 0
        }
}
