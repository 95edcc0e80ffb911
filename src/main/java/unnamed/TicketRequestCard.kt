/*
 * Shows one ticket request as a card: a ConstraintLayout that inflates its view binding on
 * construction and fills it from a ListItem. bindRequest is the entry point; it first builds a
 * TicketHistoryModel from the item, then sets heading, status header, date, texts, footer and
 * action visibility in turn. Setting a status wires both buttons to an ItemClickListener2, which
 * receives the status, which button was pressed and the stored model. Text setters ignore null
 * values and leave whatever the view already shows.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.crs.model.dynamicforms.TicketRequestCardStatus
import com.dranero.android.crs.model.history.TicketHistoryModel

class TicketRequestCard(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Assigned in init by inflateBinding, so every setter can use it once construction finishes.
     */
    private lateinit var binding: TicketCardBinding
    /**
     * Assigned only in createHistoryModel; calling setupStatus on its own needs that to have run
     * before any button is pressed.
     */
    private lateinit var requestModel: TicketHistoryModel

    companion object {
        /**
         * Reads requestModel from the card when the click happens, so the model from the latest
         * bindRequest is passed; the primary flag is what separates it from onSecondaryClick.
         */
        private fun onPrimaryClick(
            clickListener: ItemClickListener2,
            status: TicketRequestCardStatus,
            cardView: TicketRequestCard,
            view: View
        ) =
            clickListener.requestOnClick(
                clickedStatus = status,
                isPrimaryButtonAction = true,
                requestModel = cardView.requestModel
            )

        private fun onSecondaryClick(
            clickListener: ItemClickListener2,
            status: TicketRequestCardStatus,
            cardView: TicketRequestCard,
            view: View
        ) =
            clickListener.requestOnClick(
                clickedStatus = status,
                isPrimaryButtonAction = false,
                requestModel = cardView.requestModel
            )
    }

    /**
     * Takes three resources from the status: the label string, the header background drawable and
     * the indicator tint.
     */
    private fun setupHeader(status: TicketRequestCardStatus) {
        binding.statusText.text = context.getString(status.status)
        binding.headerLayout.background =
            ContextCompatHelper.getDrawable(context, status.backgroundColor)
        binding.statusIndicator.backgroundTintList = ColorStateListResolver.getColorStateList(
            context, status.indicatorColor
        )
    }

    /**
     * A null description changes nothing; otherwise the description is shown in place of the
     * footer.
     */
    fun showDescription(description: String?) {
        description?.let {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = description
            binding.footerText.visibility = View.GONE
        }

    }

    init {
        inflateBinding()
    }

    fun bindRequest(
        request: ListItem,
        clickListener: ItemClickListener2
    ): TicketRequestCard {
        // Must run first: click handlers read the lateinit requestModel; a null heading, status or
        // date is kept in it as an empty string.
        createHistoryModel(request)
        request.heading?.let { setHeading(it) }
        request.status?.let { setupStatus(it, clickListener) }
        setDate(request.date)
        setSubtitle(request.subtitle)
        setTitle(request.title)
        setFooter(request.footer)
        // Runs after setFooter, so for a completed request with a description the footer ends up
        // hidden even if setFooter filled it.
        if (request.status == TicketRequestCardStatus.COMPLETED)
            showDescription(request.description)
        setActionVisibility(request.showActions)
        return this
    }

    /**
     * Without a call here the buttons get no listeners and the header keeps its inflated look.
     */
    fun setupStatus(status: TicketRequestCardStatus, clickListener: ItemClickListener2) {
        setClickListeners(status, clickListener)

        setupHeader(status)

        binding.primaryButton.text =
            context.getString(status.spannableButton)
    }

    fun setSubtitle(value: String?) {
        // Adds a dash prefix, so "Repair" is shown as "- Repair".
        value?.let { binding.subtitleText.text = "- $it" }
    }

    fun setTitle(value: String?) {
        value?.let { binding.titleText.text = it }
    }

    fun setFooter(footer: String?) {
        // Text is set only when the toggle is on and a footer exists; in every other case the
        // footer view is set to GONE.
        if (FeatureToggles.isShowFooterTicket() && footer != null) binding.footerText.text = footer
        else binding.footerText.visibility = GONE
    }

    fun setClickListeners(
        status: TicketRequestCardStatus,
        clickListener: ItemClickListener2
    ) {
        binding.primaryButton.setOnClickListener {
            onPrimaryClick(clickListener, status, this, it)
        }

        binding.secondaryButton.setOnClickListener {
            onSecondaryClick(clickListener, status, this, it)
        }
    }

    fun inflateBinding() {
        // attachToRoot is true, so the inflated layout becomes this card's child.
        binding = TicketCardBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    fun setActionVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so hidden actions take up no space.
        binding.actionsContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setHeading(value: String) {
        binding.headingText.text = value
    }

    /**
     * The heading becomes businessDescription, the status enum name fills both sysInternalId and
     * referenceCode, and the date is copied; all other fields are fixed values.
     */
    fun createHistoryModel(item: ListItem) {
        requestModel = TicketHistoryModel(
            statusId = "17/03/2022",
            statusDescription = "description",
            businessDescription = item.heading.orEmpty(),
            sysInternalId = item.status?.name.orEmpty(),
            referenceCode = item.status?.name.orEmpty(),
            orderId = "",
            deliveryBefore = "17/04/2022",
            socWeb = false,
            pdfUrl = "",
            isoCode = "",
            date = item.date.orEmpty()
        )
    }

    fun setDate(value: String?) {
        value?.let { binding.dateText.text = it }
    }
}
