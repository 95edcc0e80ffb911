/*
 * Renders one rating case as either a delivery card or a service-ticket card. Both layouts are
 * inflated into this ConstraintLayout at construction, and visibility decides which one shows. XML
 * attributes are read into string fields first. setRatingCase then shows one layout, fills it from
 * the RatingCase and re-runs the setters from those fields through applyPendingValues. Setters
 * store their argument in the matching field before they touch views, so fields and views stay in
 * step. On the service card, the comment is clamped to two lines after layout, and a show-more
 * toggle switches it between that height and full height.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dranero.android.ratings.entities.UseCaseType
import com.dranero.android.sdk.commons.extensions.getCurrencyCode
import com.bumptech.glide.Glide
import java.util.Currency
import unnamed.R.drawable as DrawableRes
import unnamed.R.id as ViewIds
import unnamed.R.string as RatingStrings
import unnamed.R.style as TextStyles
import unnamed.R.styleable as PreviewCardStyleable

class RatingPreviewCard(
    ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs) {

    private val context = ctx
    /**
     * Only setUseCaseType stores this. The layout choice in setRatingCase reads
     * ratingCase.useCaseType instead of this field.
     */
    private var useCaseType = UseCaseType.ORDER

    // Attributes
    private var id: String? = ""
    /**
     * These empty-string defaults, like id above, are overwritten in init by readAttributes.
     * TypedArray.getString returns null for an attribute the XML does not set, so each field
     * starts as null unless the XML provides it.
     */
    private var price: String? = ""
    private var contact: String? = ""
    private var subtitle: String? = ""
    private var date: String? = ""
    private var vendorName: String? = ""
    private var status: String? = ""
    private var completedOn: String? = ""
    private var subject: String? = ""
    private var title: String? = ""
    private var category: String? = ""
    /**
     * readAttributes does not read this field; only setSubcategory assigns it.
     */
    private var subcategory: String? = ""
    private var lastComment: String? = ""
    private var feedback: String? = ""

    /**
     * Both bindings are inflated and attached during init, so every setter can use either one
     * after construction, whichever card is visible.
     */
    private lateinit var deliveredBinding: DeliveredPreviewBinding
    private lateinit var serviceBinding: ServicePreviewBinding
    /**
     * setRatingCase assigns this before either show method reads its fields.
     */
    private lateinit var ratingCase: RatingCase
    /**
     * This block runs after the property initializers above it, so context and the field defaults
     * already exist when readAttributes writes into them. expanded is declared further down and is
     * initialized afterwards; nothing here reads it.
     */
    init {
        readAttributes(attrs)
    }

    /**
     * This is run from a post after the service layout is set, because lineCount is 0 before the
     * view is laid out. It reads the show-more label's own line count: at two lines or fewer its
     * ellipsis is cleared, otherwise the label is clamped to two lines and made visible.
     */
    private fun collapseDescription(servicePreviewCard: RatingPreviewCard) {
        servicePreviewCard.run {
            if(serviceBinding.textViewShowMoreService.lineCount <= 2){
                serviceBinding.textViewShowMoreService.ellipsize = null
            } else{
                serviceBinding.textViewShowMoreService.maxLines = 2
                serviceBinding.textViewShowMoreService.visibility = VISIBLE
            }
        }
    }

    // Limits the comment to two lines and shows the "show more" toggle only when it is longer
    private fun updateShowMoreVisibility(textView: TextView, servicePreviewCard: RatingPreviewCard) {
        servicePreviewCard.run {
            // Example: a comment that wraps to 5 lines gets maxLines 2 and a visible toggle. One
            // that wraps to 1 line keeps maxLines 1, and the toggle is GONE.
            textView.maxLines = if(textView.lineCount > 2) 2 else textView.lineCount
            this.serviceBinding.textViewShowMoreService.visibility = if(textView.lineCount > 2) VISIBLE else GONE
        }
    }
    /**
     * Holds the expand state for the comment. It starts collapsed, so the first click expands, and
     * only toggleExpanded changes it.
     */
    private var expanded = false

    private fun toggleExpanded(servicePreviewCard: RatingPreviewCard, view: View) {
        servicePreviewCard.run {
            expanded = !expanded
            // Full height uses Int.MAX_VALUE rather than a measured line count, so expanding needs
            // no new measurement.
            this.serviceBinding.textViewLastCommentService.maxLines = if (expanded) Int.MAX_VALUE else 2
            this.serviceBinding.textViewShowMoreService.text = if (expanded) context.getString(RatingStrings.showLessLabel) else context.getString(RatingStrings.showMoreLabel)
            // Underline is added to the existing paint flags, and it is reapplied on every toggle.
            this.serviceBinding.textViewShowMoreService.paintFlags = this.serviceBinding.textViewShowMoreService.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * The TypedArray is recycled once its values are read. bindShowMoreClick must follow
     * inflateServiceBinding, because it dereferences serviceBinding.
     */
    private fun readAttributes(set: AttributeSet?) {
        val ta = context.obtainStyledAttributes(set, PreviewCardStyleable.PreviewCard)

        id = ta.getString(PreviewCardStyleable.PreviewCard_id)
        price = ta.getString(PreviewCardStyleable.PreviewCard_price)
        contact = ta.getString(PreviewCardStyleable.PreviewCard_contact)
        subtitle = ta.getString(PreviewCardStyleable.PreviewCard_subtitle)
        date = ta.getString(PreviewCardStyleable.PreviewCard_date)
        vendorName = ta.getString(PreviewCardStyleable.PreviewCard_vendorName)
        feedback = ta.getString(PreviewCardStyleable.PreviewCard_feedback)
        status = ta.getString(PreviewCardStyleable.PreviewCard_status)
        completedOn = ta.getString(PreviewCardStyleable.PreviewCard_completedOn)
        subject = ta.getString(PreviewCardStyleable.PreviewCard_subject)
        title = ta.getString(PreviewCardStyleable.PreviewCard_title)
        category = ta.getString(PreviewCardStyleable.PreviewCard_category)
        lastComment = ta.getString(PreviewCardStyleable.PreviewCard_lastComment)

        ta.recycle()
        inflateDeliveredBinding()
        inflateServiceBinding()
        bindShowMoreClick()

    }

    private fun inflateDeliveredBinding() {
        // attachToParent is true, so these views become children of this card at once. The service
        // layout is added alongside them.
        deliveredBinding = DeliveredPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun inflateServiceBinding() {
        serviceBinding = ServicePreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setStatus(j: String?) {
        status = j

        status?.let{
            // Uppercasing uses the default locale. Both cards get the same text, whichever one is
            // visible.
            deliveredBinding.textViewStatusDelivery.text = j!!.uppercase()
            serviceBinding.textViewStatusService.text = j!!.uppercase()
        }
    }

    fun setPrice(e: String?) {
        price = e
        val currencyCode = AppCacheStore.locale.getCurrencyCode()
        // The RD$ code is used as the prefix as it stands. Any other value goes through
        // Currency.getInstance, which throws IllegalArgumentException for a code that is not ISO
        // 4217; otherwise the currency's symbol for the default locale is shown.
        if(currencyCode.equals("RD$")) {
            deliveredBinding.textViewPriceDelivery.text = context.getString(RatingStrings.priceFormat, currencyCode, price)
        } else {
            deliveredBinding.textViewPriceDelivery.text = context.getString(RatingStrings.priceFormat, Currency.getInstance(currencyCode).symbol, price)
        }
    }

    fun setDate(s: String?) {
        date = s
        // The input and output patterns come from remote config and fall back to the literal
        // patterns when either is null. A null date skips formatting.
        val formattedDate =
            s?.let {
                RatingDateFormatter.reformatDate(
                    it,
                    AppCacheStore.ratingRemoteConfigs.inputDateFormat ?: "yyyy-MM-dd",
                    AppCacheStore.ratingRemoteConfigs.outputDateFormat ?: "EEEE, MMMM d",
                    AppCacheStore.locale
                )
            }
        // An empty string is still passed to the formatter above, but it hides both the label and
        // the value, so only non-empty dates appear.
        if(s.isNullOrEmpty()) {
            deliveredBinding.textViewDateLabelDelivery.visibility = GONE
            deliveredBinding.textViewDateDelivery.visibility = GONE
        } else {
            deliveredBinding.textViewDateLabelDelivery.visibility = VISIBLE
            deliveredBinding.textViewDateDelivery.visibility = VISIBLE
            deliveredBinding.textViewDateDelivery.text = formattedDate
        }
    }

    fun setCompletedOn(s: String?) {
        val category = context.getString(RatingStrings.completedOnLabel)
        completedOn = s
        // A null s leaves only the label and a trailing space. A non-null s is converted by
        // RatingDateFormatter.convertIsoDate.
        val span = android.text.SpannableStringBuilder("$category ${s?.let { RatingDateFormatter.convertIsoDate(it) } ?: ""}")
        span.setSpan(
            TextAppearanceSpan(context, TextStyles.labelAppearance),
            0,
            category.length,
            android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The value span starts one past the label to skip the separating space. Example: a
        // 12-character label covers 0–12, the space sits at index 12 and the value runs from 13 to
        // the end. With a null date that range is empty, 13 to 13.
        span.setSpan(
            TextAppearanceSpan(context, TextStyles.valueAppearance),
            category.length + 1,
            span.length,
            android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        serviceBinding.textViewCompletedOnService.text = span
    }

    fun setSubject(s: String) {
        subject = s
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        deliveredBinding.textViewSubtitleDelivery.text = this.subtitle
        serviceBinding.textViewSubtitleService.text = this.subtitle
    }

    fun setId(id: String) {
        this.id = id
    }

    fun setTitle(s: String) {
        this.title = s
    }

    /**
     * Here feedback carries the thumbnail URL that showDeliveredLayout passes from
     * ratingCase.thumbnailUrl. A URL replaces the vendor name with the loaded image; null or empty
     * shows the vendor name instead.
     */
    fun bindDeliveredRating(vendorName: String?, feedback: String?) {
        this.feedback = feedback
        this.vendorName = vendorName

        if(feedback.isNullOrEmpty()) {
            deliveredBinding.thumbnailContainerDelivery.visibility = GONE
            deliveredBinding.vendorNameDelivery.text = vendorName
            deliveredBinding.vendorNameDelivery.visibility = VISIBLE
        } else {
            loadDeliveredImage(feedback)
            deliveredBinding.thumbnailContainerDelivery.visibility = VISIBLE
            deliveredBinding.vendorNameDelivery.visibility = GONE
        }
    }

    fun bindServiceRating(vendorName: String?, feedback: String?) {
        this.feedback = feedback
        this.vendorName = vendorName

        if(feedback.isNullOrEmpty()) {
            serviceBinding.thumbnailContainerService.visibility = GONE
            // The name is formatted even when it is null, but the next line hides the view for a
            // null or empty name.
            serviceBinding.vendorNameTicket.text = context.getString(RatingStrings.vendorNameFormat, vendorName)
            serviceBinding.vendorNameTicket.visibility = if (vendorName.isNullOrEmpty()) GONE else VISIBLE
        } else {
            loadServiceImage(feedback)
            serviceBinding.thumbnailContainerService.visibility = VISIBLE
            serviceBinding.vendorNameTicket.visibility = GONE
        }
    }

    /**
     * Re-applies each stored field that is non-null through its setter, after a show method has
     * already filled the card. Values that the show method set are written again. XML values it
     * left alone, such as lastComment on a delivery card, are applied here. It runs for both
     * layouts, so category or price also update views on the hidden card. vendorName, feedback,
     * title and subcategory are not re-applied.
     */
    private fun applyPendingValues() {
        id?.let { setId(it) }
        price?.let { setPrice(it) }
        contact?.let { setContact(it) }
        subtitle?.let { setSubtitle(it) }
        date?.let { setDate(it) }
        status?.let { setStatus(it) }
        completedOn?.let { setCompletedOn(it) }
        subject?.let { setSubject(it) }
        category?.let { setCategory(it) }
        lastComment?.let { setLastComment(it) }
        setUseCaseType(useCaseType)
    }

    fun setContact(f: String?) {
        contact = f
    }

    /**
     * This only stores the value and returns this for chaining; it changes no views.
     */
    fun setUseCaseType(useCaseType: UseCaseType): RatingPreviewCard {
        this.useCaseType = useCaseType
        return this
    }

    fun setRatingCase(ratingCase: RatingCase): RatingPreviewCard {
        this.ratingCase = ratingCase
        // Any other use case type leaves both cards at their inflated visibility, but
        // applyPendingValues still runs.
        when (ratingCase.useCaseType) {
            UseCaseType.ORDER -> {
                showDeliveredLayout()
            }
            UseCaseType.TICKET -> {
                showServiceLayout()
            }
            else -> {
                // NO-OP
            }
        }
        // This runs after the show method, so fields that method updated are re-applied with the
        // RatingCase values rather than the XML ones.
        applyPendingValues()
        return this
    }

    private fun loadDeliveredImage(s: String?) {
        val backgroundImage = findViewById<ImageView>(ViewIds.deliveredThumbnail)
        // Glide.with(this) ties the request to the lifecycle of this view's host. The ImageView is
        // looked up by id on each call.
        Glide.with(this).load(s).into(backgroundImage)
    }

    private fun loadServiceImage(s: String?) {
        val backgroundImage = findViewById<ImageView>(ViewIds.serviceThumbnail)
        Glide.with(this).load(s).into(backgroundImage)
    }

    private fun showDeliveredLayout() {
        // The card and its content container are switched in pairs, so only the delivery views
        // stay visible.
        deliveredBinding.ratingMyDeliveredCard.visibility = VISIBLE
        serviceBinding.ratingMyServiceCard.visibility = GONE
        deliveredBinding.containerRatingMyDelivery.visibility = VISIBLE
        serviceBinding.containerRatingMyService.visibility = GONE
        deliveredBinding.imageViewDeliveryIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DrawableRes.deliveryIcon
            )
        )
        // This replaces any status from XML with the localized delivered label, which setStatus
        // uppercases.
        setStatus(context.getString(RatingStrings.deliveredStatus))
        setPrice(ratingCase.total)
        setContact(ratingCase.orderNumber)
        setSubtitle(ratingCase.useCaseId)
        setDate(ratingCase.deliveryDate)
        bindDeliveredRating(vendorName = ratingCase.vendorName, feedback = ratingCase.thumbnailUrl)
    }

    private fun showServiceLayout() {
        deliveredBinding.ratingMyDeliveredCard.visibility = GONE
        serviceBinding.ratingMyServiceCard.visibility = VISIBLE
        serviceBinding.containerRatingMyService.visibility = VISIBLE
        deliveredBinding.containerRatingMyDelivery.visibility = GONE
        serviceBinding.imageViewServiceIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DrawableRes.serviceIcon
            )
        )
        // This mirrors the delivery path with the service label. Price, contact and date are not
        // set here, though applyPendingValues may still apply them from XML.
        setStatus(context.getString(RatingStrings.serviceStatus))
        setCompletedOn(ratingCase.updateDate)
        setSubtitle(ratingCase.useCaseId)
        bindServiceRating(vendorName = ratingCase.vendorName, feedback = ratingCase.thumbnailUrl)
        setCategory(ratingCase.category)
        // The subcategory comes from AppCacheStore rather than from the RatingCase.
        setSubcategory(AppCacheStore.subcategory)
        setLastComment(ratingCase.commentResolution)

        // This comes last, so the post is queued after all service text has been set.
        showServiceLayoutEnd()
    }

    private fun showServiceLayoutEnd() {
        // post defers the check until after the next layout pass, when lineCount reflects the
        // wrapped text.
        serviceBinding.textViewShowMoreService.post {
            collapseDescription(this)
        }
    }

    fun setCategory(n: String?) {
        category = n
        val categoryTag = context.getString(RatingStrings.categoryLabel)
        // With a null n the span text ends in the word null, but it is assigned to the view only
        // when n is non-null.
        val span = SpannableStringBuilder("$categoryTag $category")
        span.setSpan(
            TextAppearanceSpan(context, TextStyles.labelAppearance),
            0,
            categoryTag.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            TextAppearanceSpan(context, TextStyles.valueAppearance),
            categoryTag.length + 1,
            span.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // A null category leaves the view's visibility and its previous text as they were; the row
        // is not hidden.
        n?.also {
            serviceBinding.textViewCategoryService.visibility = VISIBLE
            serviceBinding.textViewCategoryService.text = span
        }
    }

    fun setSubcategory(s: String?) {
        subcategory = s
        val subcategoryTag = context.getString(RatingStrings.subcategoryLabel)
        val span = SpannableStringBuilder("$subcategoryTag ${subcategory ?: ""}")
        span.setSpan(
            TextAppearanceSpan(context, TextStyles.labelAppearance),
            0,
            subcategoryTag.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            TextAppearanceSpan(context, TextStyles.valueAppearance),
            subcategoryTag.length + 1,
            span.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Unlike category, the subcategory row is always shown, with an empty value when s is
        // null.
        serviceBinding.textViewSubcategoryService.visibility = VISIBLE
        serviceBinding.textViewSubcategoryService.text = span
    }

    fun setLastComment(p: String?) {
        lastComment = p
        val lastCommentTag = context.getString(RatingStrings.lastCommentLabel)
        val span = SpannableStringBuilder("$lastCommentTag ${lastComment ?: ""}")
        span.setSpan(
            TextAppearanceSpan(context, TextStyles.labelAppearance),
            0,
            lastCommentTag.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            TextAppearanceSpan(context, TextStyles.valueAppearance),
            lastCommentTag.length + 1,
            span.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        serviceBinding.textViewLastCommentService.text = span

        // This is queued so lineCount is measured after the new text is laid out. Each call queues
        // a new check.
        serviceBinding.textViewLastCommentService.post {
            updateShowMoreVisibility(serviceBinding.textViewLastCommentService, this)
        }
    }

    private fun bindShowMoreClick() {
        // The listener is registered once, from init, and serves every later setLastComment.
        serviceBinding.textViewShowMoreService.setOnClickListener { toggleExpanded(this, it) }
    }
}
