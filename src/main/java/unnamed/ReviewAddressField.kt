/*
 * Renders an address for review inside a dynamic form: a title, an optional marker, a zip code
 * line and the address text, all inflated from ReviewAddressBinding. Values come either from XML
 * attributes, read in init and passed on by refreshViews, or from bind, which takes an AddressData
 * and the form Field. bind picks one of two renderings: a single complete-address string with the
 * zip line hidden, or the parts joined with separators and the zip line shown. Both renderings
 * copy the shown text into summaryText, while validity depends only on a checkbox.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranero.android.crs.R
import com.dranero.android.crs.common.extensions.dynamicforms.isCompleteAddressField
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.model.dynamicforms.Field

class ReviewAddressField(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomField(ctx,  attrs,  defStyleAttr){

    var view: View? = null

    /**
     * Set by inflateBinding in init; any setter that writes a view reads it, so such a call before
     * inflation throws.
     */
    lateinit var binding: ReviewAddressBinding
    var label: String = ""
    var hint: String = ""
    /**
     * The parts below hold null when their XML attribute is absent, because getString then returns
     * null, and "-" for missing parts after bind.
     */
    private var addressId: String? = ""
    private var street: String? = ""
    private var number: String? = ""
    private var district: String? = ""
    private var complement: String? = ""
    private var city: String? = ""
    private var state: String? = ""
    private var zipCode: String? = ""
    private var details: String? = ""
    var summaryText: String = ""
    var fieldValue: String = ""
    private var fragment: Fragment? = null
    private var field2: Field? = null




    /**
     * The TypedArray is recycled only after all reads; inflation must precede refreshViews, which
     * writes to binding views.
     */
    init {
        val array = ctx.obtainStyledAttributes(attrs, R.styleable.ReviewCustomAddressField)

        with(array) {
            // title and optional are assigned here but not declared, so they come from
            // CustomField.
            title = getString(R.styleable.ReviewCustomAddressField_title)
            optional = getBoolean(R.styleable.ReviewCustomAddressField_optional, false)
            addressId = getString(R.styleable.ReviewCustomAddressField_addressId)
            street = getString(R.styleable.ReviewCustomAddressField_street)
            number = getString(R.styleable.ReviewCustomAddressField_number)
            district = getString(R.styleable.ReviewCustomAddressField_district)
            complement = getString(R.styleable.ReviewCustomAddressField_complement)
            city = getString(R.styleable.ReviewCustomAddressField_city)
            state = getString(R.styleable.ReviewCustomAddressField_state)
            zipCode = getString(R.styleable.ReviewCustomAddressField_zipCode)
            details = getString(R.styleable.ReviewCustomAddressField_details)
            recycle()
        }
        inflateBinding()
        refreshViews()

    }

    /**
     * Returns fieldValue, which this class never assigns, so it stays "" unless a caller sets it.
     */
    override fun getLabel2(): String? {
        return fieldValue
    }

    /**
     * Looks up the child with id editText on every call and returns its current text.
     */
    override fun getDescription2(): String {
        val editText = findViewById<EditText>(R.id.editText)
        return editText.text.toString()
    }

    override fun getSummary(): String? {
        return title
    }

    /**
     * Valid exactly when reviewOptionalCheckbox is checked; the address values play no part.
     */
    override fun isValid(): Boolean {
        return binding.reviewOptionalCheckbox.isChecked
    }

    /**
     * Shows one string coloured #aaaaaa and hides the zip line; null or empty text leaves the view
     * and summaryText empty.
     */
    fun showAddressText(text: String?): ReviewAddressField {
        val ssb = SpannableStringBuilder()
        val cinza = ForegroundColorSpan(Color.parseColor("#aaaaaa"))
        var complement: SpannableString
        binding.reviewCepAddress.visibility =  GONE

        if (!text.isNullOrEmpty()) {
            complement = SpannableString(text)
            complement.setSpan(cinza, 0, complement.length, 0)
            ssb.append(complement)

        }

        binding.reviewAddressText.setText(ssb, TextView.BufferType.SPANNABLE)
        binding.reviewAddressText.gravity = Gravity.START
        binding.reviewAddressText.textAlignment = View.TEXT_ALIGNMENT_GRAVITY

        summaryText = ssb.toString()
        return this
    }

    /**
     * Passes each non-null stored value to its setter; of these only updateTitle, setZipCode and
     * updateOptional write views, so street, city and the rest stay off screen until a show method
     * runs.
     */
    fun refreshViews() {
        title?.let {
            updateTitle(it, optional)
        }
        addressId?.let {
            setAddressId(it)
        }
        street?.let {
            setStreet(it)
        }
        number?.let {
            setNumber(it)
        }
        district?.let {
            setDistrict(it)
        }
        complement?.let {
            setComplement(it)
        }
        city?.let {
            setCity(it)
        }
        state?.let {
            setState(it)
        }
        zipCode?.let {
            setZipCode(it)
        }

        summaryText?.let {
            summaryText
        }

        field2?.let {
            setField2(it)
        }

        updateOptional(optional)

        details?.let {
            setDetails(detail = it)
        }

        updateOptional(optional)
        reset()
    }



   fun setAddressId(addressId: String?): ReviewAddressField {
        this.addressId = addressId
        return this
    }
    /**
     * Shows the optional marker only when true; bind passes !field.required, so required fields
     * hide it.
     */
    fun updateOptional(optional: Boolean): ReviewAddressField {
        this.optional = optional
        binding.reviewAddressOptional.visibility =
            if (optional) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Stores optional without touching the marker; callers follow with updateOptional to update
     * it.
     */
    fun updateTitle(title: String, optional: Boolean): ReviewAddressField {
        this.title = title
        this.optional = optional
        binding.reviewTitle.text = title
        return this
    }

    fun setDetails(detail: String?) {
        details = detail
    }

   /**
    * The only part setter that writes a view, the zip code line.
    */
   fun setZipCode(zipCode: String): ReviewAddressField {
         this.zipCode = zipCode
        binding.reviewCepAddress.text = zipCode
        return this
    }

   fun setState(state: String): ReviewAddressField {
        this.state = state
        return this
    }

    fun setCity(city: String): ReviewAddressField {
         this.city = city
        return this
    }

    fun setComplement(complement: String): ReviewAddressField {
        this.complement = complement
        return this
    }


     fun setStreet(street: String): ReviewAddressField {
        this.street = street
        return this
    }


    fun setNumber(number: String): ReviewAddressField {
        this.number = number
        return this
    }


    fun setDistrict(district: String?): ReviewAddressField {
        this.district = district
        return this
    }

    fun inflateBinding() {
        binding = ReviewAddressBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Stores every part with "-" standing in for a null address or part, the address id taking the
     * zipCode. The text, however, gets the raw parts, so a null part is left out rather than shown
     * as "-".
     */
    fun bind(
        view: View?,
        address: AddressData?,
        field: Field,
        fragment1: Fragment?
    ): ReviewAddressField {
        this.view = view
        // A null field title becomes an empty title; a field that is not required counts as
        // optional.
        updateTitle(field.title ?: "",!field.required)
        setAddressId(address?.zipCode ?: "-")
        setStreet(address?.street ?: "-")
        setNumber(address?.number ?: "-")
        setDistrict(address?.neighborhood ?: "-")
        setComplement(address?.complement ?: "-")
        setCity(address?.city ?: "-")
        setState(address?.state ?: "-")
        setZipCode(address?.zipCode ?: "-")
        setDetails(address?.toString() ?: "-")
        updateOptional(!field.required)

        // isCompleteAddressField picks the rendering: addressComplete alone with the zip line
        // hidden, or the parts with it shown.
        if (field.isCompleteAddressField()){
            showCompleteAddress(addressComplete = address?.addressComplete)
        }else{
            showAddressFields(
                street = address?.street,
                number = address?.number,
                district = address?.neighborhood,
                complement = address?.complement,
                city = address?.city,
                state = address?.state)
        }
        setFragment(fragment1)
        setField2(field)

        return this
    }

    /**
     * Joins non-empty parts as "street, number - district - complement - city/state". Street "Main
     * St", number "10", district null, complement "", city "Town", state "ST" gives "Main St, 10 -
     * Town/ST". Each separator follows its own part, so street alone gives "Main St, ".
     */
    fun showAddressParts(street : String?,number : String?,district : String?,complement : String?,city : String?,state : String?): ReviewAddressField {

        val ssb = SpannableStringBuilder()
        val cinza = ForegroundColorSpan(Color.parseColor("#aaaaaa"))
        var complement1: SpannableString

        binding.reviewCepAddress.visibility = VISIBLE
        if (!street.isNullOrEmpty()) {
            complement1 = SpannableString(street)
            // A fresh span per part is needed: one span object covers only one range in a
            // Spannable, so reusing cinza for every part would leave only the last coloured.
            complement1.setSpan(ForegroundColorSpan(cinza.foregroundColor), 0, complement1.length, 0)
            ssb.append(complement1).append(", ")

        }

        if (!number.isNullOrEmpty()) {

            complement1 = SpannableString(number)
            complement1.setSpan(ForegroundColorSpan(cinza.foregroundColor), 0, complement1.length, 0)
            ssb.append(complement1).append(" - ")

        }

        if (!district.isNullOrEmpty()) {
            complement1 = SpannableString(district)
            complement1.setSpan(ForegroundColorSpan(cinza.foregroundColor), 0, complement1.length, 0)
            ssb.append(complement1).append(" - ")

        }

        if (!complement.isNullOrEmpty()) {
            complement1 = SpannableString(complement)
            complement1.setSpan(ForegroundColorSpan(cinza.foregroundColor), 0, complement1.length, 0)
            ssb.append(complement1).append(" - ")

        }

        if (!city.isNullOrEmpty()) {
            complement1 = SpannableString(city)
            complement1.setSpan(ForegroundColorSpan(cinza.foregroundColor), 0, complement1.length, 0)
            ssb.append(complement1).append("/")

        }

        if (!state.isNullOrEmpty()) {
            complement1 = SpannableString(state)
            // Only the last part uses cinza itself, since no later part reuses it.
            complement1.setSpan(cinza, 0, complement1.length, 0)
            ssb.append(complement1)

        }
        binding.reviewAddressText.setText(ssb, TextView.BufferType.SPANNABLE)
        binding.reviewAddressText.gravity = Gravity.START
        binding.reviewAddressText.textAlignment = View.TEXT_ALIGNMENT_GRAVITY

        // summaryText keeps the characters only, without the colour spans.
        summaryText = ssb.toString()
        return this
    }

    fun showCompleteAddress(addressComplete: String?): ReviewAddressField {
        return showAddressText(addressComplete)
    }

    fun showAddressFields(
        street : String?,
        number : String?,
        district : String?,
        complement : String?,
        city : String?,
        state : String?
    ): ReviewAddressField {
        return showAddressParts(street, number, district, complement, city, state)
    }


    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    fun setField2(field: Field?) {
        this.field2 = field
    }


}
