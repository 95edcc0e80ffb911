/*
 * Custom ConstraintLayout card that inflates its layout while it is being built, then lets callers
 * add one row per sales rep under a container that an arrow button collapses and expands.
 * Construction runs readAttributes, which inflates the binding and sets the arrow listener, so
 * binding is ready before bindSalesReps is called. Each row gets its role text, note, subtitle and
 * a vendor list adapter.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter

import androidx.constraintlayout.widget.ConstraintLayout

@Suppress("MagicNumber")
internal class ExpandableCardView(
    private val ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs) {

    /**
     * Holds only the adapter of the most recently bound rep; each row's list view keeps the
     * adapter that was set on it.
     */
    private var vendorAdapter: ArrayAdapter<String>? = null
    /**
     * These fields are overwritten by every bound rep, so after bindSalesReps they hold the values
     * of the last rep in the list.
     */
    private var title: String? = ""
    private var subtitle: String? = ""
    private var supervisor: Boolean? = false
    private var note: String? = ""
    private lateinit var binding: ExpandableCardBinding

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        ctx.obtainStyledAttributes(attrs, R.styleable.ExpandableCardview).apply {
            title = getString(R.styleable.ExpandableCardview_title)
            note = getString(R.styleable.ExpandableCardview_note)
            subtitle = getString(R.styleable.ExpandableCardview_subtitle)
            supervisor = getBoolean(R.styleable.ExpandableCardview_supervisor, false)
            recycle()
        }
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = ExpandableCardBinding.inflate(LayoutInflater.from(ctx), this, true)
        initListeners()
    }

    private fun initListeners() {
        bindArrowClick()
    }

    private fun bindArrowClick() {
        binding.arrowButton.setOnClickListener {
            val vendorsLayout = binding.containerVendors
            val arrow = binding.arrowButton
            // Any visibility other than VISIBLE, including INVISIBLE, counts as collapsed, so the
            // next click expands.
            if (vendorsLayout.visibility == View.VISIBLE) {
                vendorsLayout.visibility = GONE
                arrow.setImageResource(R.drawable.ic_arrow_collapsed)
            } else {
                vendorsLayout.visibility = VISIBLE
                arrow.setImageResource(R.drawable.ic_arrow_expanded)
            }
        }
    }

    /**
     * Rows are appended without clearing the container, so a second call shows both sets. A null
     * list only sets the title. Returns this so calls can be chained.
     */
    fun bindSalesReps(name: String, salesReps: List<SalesRep>?): ExpandableCardView {
        setTitle(name)
        salesReps?.forEach {
            // Inflated with no parent; the addView call below attaches the row.
            val salesBinding = SalesRepItemBinding.inflate(LayoutInflater.from(ctx))
            bindSupervisorRole(it.isSupervisor, salesBinding)
            bindNote(it.note, salesBinding)
            bindSubtitle(it.subtitle, salesBinding)
            // Each rep must have non-null vendors, or the !! throws.
            bindVendorAdapter(it.vendors!!, salesBinding)
            binding.containerVendors.addView(salesBinding.root)
        }
        return this
    }

    private fun bindVendorAdapter(
        vendors: List<String>, salesBinding: SalesRepItemBinding
    ) {
        vendorAdapter = ArrayAdapter(ctx, R.layout.item_vendor, vendors)
        salesBinding.vendorList?.adapter = vendorAdapter
    }

    private fun bindSupervisorRole(supervisor: Boolean, salesBinding: SalesRepItemBinding) {
        this.supervisor = supervisor
        if (supervisor) {
            salesBinding.roleText?.text = "Supervisor"
        } else {
            salesBinding.roleText?.text = "Sales Representative"
        }
    }

    private fun setTitle(text: String) {
        this.title = text
        binding.titleText?.text = text
    }


    private fun bindSubtitle(text: String, salesBinding: SalesRepItemBinding) {
        salesBinding.subtitleText.text = text.also { this.subtitle = it }
        salesBinding.subtitleText.setTextColor(ctx.getColor(R.color.sales_rep_subtitle))
    }

    private fun bindNote(text: String, salesBinding: SalesRepItemBinding) {
        salesBinding.noteText.text = text.also { this.note = it }
    }
}
