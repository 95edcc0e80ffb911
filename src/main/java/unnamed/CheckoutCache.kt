/*
 * Keeps checkout and support-form state in one process-wide LruCache, keyed by private string
 * constants and holding values of any type. putConfig seeds the user, address, token, general
 * configuration, support configs and flags, Zendesk token and order config from one configuration
 * object. Individual setters write the rest as the flow proceeds. Many getters read with a safe
 * cast and fall back to a default (empty string, false, 0L, an empty list or a freshly built
 * model) when the key is missing or holds another type. These defaults are not written back; only
 * traceId stores what it generates.
 */
package unnamed

import android.util.LruCache
import com.dranero.android.crs.data.model.OrderConfig
import com.dranero.android.crs.model.dynamicforms.Assets
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Orders
import java.util.Locale
import java.util.UUID

object CheckoutCache {

    /**
     * Holds at most 1024 entries, each counted as one because sizeOf is not overridden; past that
     * the least recently used entry is dropped and its readers see their defaults again. The cache
     * is public, so code outside the object can also write under any key.
     */
    val cache = LruCache<String, Any>(1024)

    var vendors = arrayListOf<com.dranero.android.crs.model.multicontract.MultiContractVendor>()

    /**
     * Overwrites every configuration key at once, so it should run before the getters below are
     * relied on; later setters such as setTokenCacheKey or setOrderConfig replace what it stored.
     */
    fun putConfig(config: CustomerSupportConfiguration): Any? {
        // LruCache.put rejects null values, so every nullable part of the configuration is
        // replaced by an empty model or an empty string before it is stored.
        cache.put(KEY_USER_MODEL, config.user ?: UserModel())
        cache.put(KEY_ADDRESS_MODEL, config.address ?: AddressModel())
        // The token is stored even when there is no user; a null user or token yields an empty
        // string here.
        cache.put(KEY_TOKEN_CACHE, config.user?.token.orEmpty())
        // Built from the configuration's locale; the generalConfiguration getter uses the device
        // default locale only when this entry is missing.
        cache.put(KEY_GENERAL_CONFIGURATION_MODEL, GetGeneralConfiguration(config.locale))
        cache.put(KEY_CUSTOMER_SUPPORT_CONFIG_MODEL, config.customerSupportConfigs ?: CustomerSupportConfigs())
        cache.put(KEY_CUSTOMER_SUPPORT_FLAGS_MODEL, config.customerSupportFlags ?: CustomerSupportState())
        cache.put(KEY_ZENDESK_TOKEN, config.zendeskToken ?: "")
        // Returns the order config previously stored under this key, or null if there was none.
        return cache.put(KEY_ORDER_CONFIG, config.order ?: OrderConfig.createDefault())
    }

    /**
     * When no user is cached this returns a new UserModel on every read, so changes made to that
     * instance are not kept.
     */
    val userModel: UserModel get() = cache.get(KEY_USER_MODEL) as? UserModel ?: UserModel()

    /**
     * Read through userModel, so with nothing cached it is the userId of an empty UserModel.
     */
    val userId: String get() = userModel.userId

    /**
     * Empty until setVendorId has been called.
     */
    val cachedVendorId: String get() = cache.get(KEY_VENDOR_ID) as? String ?: ""

    /**
     * A miss stores a fresh UUID, so later reads return the same id until the entry is evicted.
     */
    val traceId: String
        get() = cache.get(KEY_TRACE_ID) as String? ?: UUID.randomUUID().toString().also { cache.put(KEY_TRACE_ID, it) }

    val generalConfiguration: GetGeneralConfiguration
        get() = cache.get(KEY_GENERAL_CONFIGURATION_MODEL) as? GetGeneralConfiguration
            ?: GetGeneralConfiguration(Locale.getDefault())

    val orderConfig: OrderConfig
        get() = cache.get(KEY_ORDER_CONFIG) as? OrderConfig ?: OrderConfig.createDefault()

    val addressModel: AddressModel
        get() = cache.get(KEY_ADDRESS_MODEL) as? AddressModel ?: AddressModel()

    /**
     * Null before putConfig has run or after eviction; putConfig itself always stores a non-null
     * state.
     */
    val customerSupportFlags: CustomerSupportState?
        get() = cache.get(KEY_CUSTOMER_SUPPORT_FLAGS_MODEL) as? CustomerSupportState

    /**
     * Same rule as customerSupportFlags: null only when the entry was never stored or was evicted.
     */
    val customerSupportConfigs: CustomerSupportConfigs?
        get() = cache.get(KEY_CUSTOMER_SUPPORT_CONFIG_MODEL) as? CustomerSupportConfigs

    fun setVendorId(vendorId: String) {
        cache.put(KEY_VENDOR_ID, vendorId)
    }

    /**
     * Replaces the token that putConfig derived from the user and returns the previous value, or
     * null.
     */
    fun setTokenCacheKey(token: String): Any? = cache.put(KEY_TOKEN_CACHE, token)

    /**
     * Null before putConfig or setTokenCacheKey; after putConfig with no user token it is an empty
     * string.
     */
    val tokenCacheKey: String?
        get() = cache.get(KEY_TOKEN_CACHE) as? String

    /**
     * Null only before putConfig or after eviction, since putConfig stores an empty string when
     * the token is missing.
     */
    val zendeskToken: String?
        get() = cache.get(KEY_ZENDESK_TOKEN) as? String

    fun setOrderConfig(orderConfig: OrderConfig) {
        cache.put(KEY_ORDER_CONFIG, orderConfig)
    }

    /**
     * False until setOrderSelectedConfig stores a value.
     */
    fun isOrderSelectedConfig(): Boolean = cache.get(KEY_ORDER_SELECTED_CONFIG) as? Boolean ?: false

    fun setOrderSelectedConfig(orderSelectedConfig: Boolean) {
        cache.put(KEY_ORDER_SELECTED_CONFIG, orderSelectedConfig)
    }

    fun clearSubCategoryCachedFromItems() {
        cache.remove(KEY_SUB_CATEGORY_CACHED_FROM_ITEMS)
    }

    fun clearCategoryCachedFromItems() {
        cache.remove(KEY_CATEGORY_CACHED_FROM_ITEMS)
    }

    /**
     * Stores a default config instead of removing the key; either way, orderConfig then reads back
     * a default.
     */
    fun clearOrderConfig() {
        setOrderConfig(OrderConfig.createDefault())
    }

    /**
     * Null when nothing was cached or after clearSubCategoryCachedFromItems.
     */
    val subCategoryCachedFromItems: SubCategory?
        get() = cache.get(KEY_SUB_CATEGORY_CACHED_FROM_ITEMS) as SubCategory?

    fun setSubCategoryCachedFromItems(subCategory: SubCategory) {
        cache.put(KEY_SUB_CATEGORY_CACHED_FROM_ITEMS, subCategory)
    }

    /**
     * On a miss the getter builds a new empty Orders that is not stored, so changes to it are lost
     * unless the property is assigned.
     */
    var orderSelected: Orders
        get() = cache.get(KEY_ORDER_SELECTED) as? Orders ?: Orders.createEmpty()
        set(orderCallback) {
            cache.put(KEY_ORDER_SELECTED, orderCallback)
        }

    fun setInvoiceData(invoiceData: InvoiceListHolder) {
        cache.put(KEY_INVOICE_DATA, invoiceData)
    }

    /**
     * The entry must hold a Long, which setCategoryId guarantees; a missing entry reads as 0L.
     */
    fun getCategoryId(): Long = cache.get(KEY_CATEGORY_ID) as? Long ?: 0L

    /**
     * Null when nothing was cached or after clearCategoryCachedFromItems.
     */
    val categoryCachedFromItems: Category?
        get() = cache.get(KEY_CATEGORY_CACHED_FROM_ITEMS) as Category?

    fun setCategoryCachedFromItems(category: Category) {
        cache.put(KEY_CATEGORY_CACHED_FROM_ITEMS, category)
    }

    fun setFlowProductExchangeSupportHub(isFlowProductExchangeSupportHub: Boolean) {
        cache.put(KEY_IS_FLOW_PRODUCT_EXCHANGE_SUPPORT_HUB, isFlowProductExchangeSupportHub)
    }

    /**
     * False until setFlowProductExchangeSupportHub stores a value.
     */
    fun isFlowProductExchangeSupportHub(): Boolean =
        cache.get(KEY_IS_FLOW_PRODUCT_EXCHANGE_SUPPORT_HUB) as? Boolean ?: false

    fun setCategoryId(categoryId: Long) {
        cache.put(KEY_CATEGORY_ID, categoryId)
    }

    fun setSubCategoryId(subCategoryId: Long) {
        cache.put(KEY_SUB_CATEGORY_ID, subCategoryId)
    }

    /**
     * The same rule as getCategoryId: a Long from setSubCategoryId, or 0L when missing.
     */
    fun getSubCategoryId(): Long = cache.get(KEY_SUB_CATEGORY_ID) as? Long ?: 0L

    fun clearAttachmentFileMB() {
        cache.remove(KEY_ATTACHMENT_FILE_MB)
    }

    fun setAttachmentFileMB(attachmentFileMB: Long) {
        cache.put(KEY_ATTACHMENT_FILE_MB, attachmentFileMB)
    }

    fun setQuantityFieldSubmit(quantityField: FormField) {
        cache.put(KEY_QUANTITY_FIELD, quantityField)
    }

    fun setDescriptionFieldSubmit(descriptionField: FormField) {
        cache.put(KEY_DESCRIPTION_FIELD, descriptionField)
    }

    fun setInvoiceFieldSubmit(invoiceField: FormField) {
        cache.put(KEY_INVOICE_FIELD, invoiceField)
    }

    fun setReasonChangeFieldSubmit(reasonChangedField: FormField) {
        cache.put(KEY_REASON_CHANGE_FIELD, reasonChangedField)
    }

    fun setCodeProductExchange(codeProductExchange: String) {
        cache.put(KEY_CODE_PRODUCT_EXCHANGE, codeProductExchange)
    }

    fun setHasProductsToExchange(hasProductsToExchange: Boolean) {
        this.cache.put(KEY_HAS_PRODUCTS_TO_EXCHANGE, hasProductsToExchange)
    }

    /**
     * False until setHasProductsToExchange stores a value.
     */
    fun getHasProductsToExchange(): Boolean = cache.get(KEY_HAS_PRODUCTS_TO_EXCHANGE) as? Boolean ?: false

    fun setHasLoadingError(hasLoadingError: Boolean) {
        this.cache.put(KEY_HAS_LOADING_ERROR, hasLoadingError)
    }

    /**
     * False until setHasLoadingError stores a value.
     */
    fun getHasLoadingError(): Boolean = cache.get(KEY_HAS_LOADING_ERROR) as? Boolean ?: false

    fun clearAttachmentFileMBCompressed() {
        cache.remove(KEY_ATTACHMENT_FILE_MB_COMPRESSED)
    }

    fun setAttachmentFileMBCompressed(attachmentFileMBCompressed: Long) {
        cache.put(KEY_ATTACHMENT_FILE_MB_COMPRESSED, attachmentFileMBCompressed)
    }

    /**
     * Whether the form is in the entity flow (a request about a chosen order or asset); false until set.
     */
    fun isEntityFlowActive(): Boolean = cache.get(KEY_ENTITY_FLOW_ACTIVE) as? Boolean ?: false

    fun setEntityFlowActive(active: Boolean) {
        cache.put(KEY_ENTITY_FLOW_ACTIVE, active)
    }

    fun setAssetSelected(asset: Assets) {
        cache.put(KEY_ASSET_SELECTED, asset)
    }

    /**
     * With nothing selected, or after clearAssetConfig, this returns a new Assets from
     * Assets.create() that is not stored.
     */
    fun getAssetSelected(): Assets = cache.get(KEY_ASSET_SELECTED) as? Assets ?: Assets.create()

    /**
     * Null when never set or after clearAttachmentFileMB.
     */
    fun getAttachmentFileMB(): Long? = cache.get(KEY_ATTACHMENT_FILE_MB) as Long?

    fun getQuantityFieldSubmit(): FormField? = cache.get(KEY_QUANTITY_FIELD) as? FormField

    /**
     * Null until setReasonChangeFieldSubmit stores a FormField.
     */
    fun getReasonChangeFieldSubmit(): FormField? = cache.get(KEY_REASON_CHANGE_FIELD) as? FormField

    /**
     * Empty until setCodeProductExchange has been called.
     */
    fun getCodeProductExchange(): String = cache.get(KEY_CODE_PRODUCT_EXCHANGE) as? String ?: ""

    /**
     * Null when never set or after clearAttachmentFileMBCompressed.
     */
    fun getAttachmentFileMBCompressed(): Long? = cache.get(KEY_ATTACHMENT_FILE_MB_COMPRESSED) as Long?

    var listFieldsProductExchange: List<ProductExchangeField>
        get() = cache.get(KEY_LIST_FIELDS_PRODUCT_EXCHANGE) as? List<ProductExchangeField> ?: emptyList()
        set(listFields) {
            cache.put(KEY_LIST_FIELDS_PRODUCT_EXCHANGE, listFields)
        }

    var downloadFiles: MutableSet<String>
        get() = cache.get(KEY_IS_DOWNLOAD_FILE) as MutableSet<String>
        set(isDownloadFile) {
            cache.put(KEY_IS_DOWNLOAD_FILE, isDownloadFile)
        }

    var listFieldsToPopulateProductExchange: List<Field>
        get() = cache.get(KEY_LIST_FIELDS_TO_POPULATE_PRODUCT_EXCHANGE) as? List<Field> ?: emptyList()
        set(listFields) {
            cache.put(KEY_LIST_FIELDS_TO_POPULATE_PRODUCT_EXCHANGE, listFields)
        }

    /**
     * A miss returns a new ArrayList that is not stored, so items added to it are lost; assign the
     * property to keep a list.
     */
    var codeProductData: ArrayList<ExchangeItemData>
        get() = cache.get(KEY_PRODUCT_DATA_FOR_EXCHANGE) as? ArrayList<ExchangeItemData> ?: arrayListOf()
        set(productsData) {
            cache.put(KEY_PRODUCT_DATA_FOR_EXCHANGE, productsData)
        }

    /**
     * Null until setInvoiceFieldSubmit stores a FormField.
     */
    val invoiceFieldSubmit: FormField?
        get() = cache.get(KEY_INVOICE_FIELD) as? FormField

    /**
     * Reads back an empty list until a list is assigned.
     */
    var listInvoiceData: List<InvoiceItemData>
        get() = cache.get(KEY_LIST_INVOICE_DATA) as? List<InvoiceItemData> ?: emptyList()
        set(invoiceData) {
            cache.put(KEY_LIST_INVOICE_DATA, invoiceData)
        }

    /**
     * After this, codeProductData and getSelectedProducts return a fresh empty list until a new
     * list is assigned.
     */
    fun clearCodeProductData() {
        cache.remove(KEY_PRODUCT_DATA_FOR_EXCHANGE)
    }

    /**
     * After this, getAssetSelected falls back to Assets.create().
     */
    fun clearAssetConfig() {
        cache.remove(KEY_ASSET_SELECTED)
    }

    /**
     * Returns the same value as orderSelected, including the unstored empty Orders when none is
     * cached.
     */
    fun selectedOrderOrEmpty(): Orders = orderSelected

    /**
     * A request may name the products to exchange (the product exchange is on).
     */
    fun isCRSInputRefundEnabled(): Boolean = ApiUrlProvider.isProductExchangeAvailable()

    /** The products picked for an exchange (saved by the exchange's screen). */
    fun getSelectedProducts(): ArrayList<ExchangeItemData> = codeProductData

    fun setSelectedProductName(productName: String) {
        cache.put(KEY_SELECTED_PRODUCT_NAME, productName)
    }

    fun setTicketSubmitted(ticketSubmitted: Boolean) {
        cache.put(KEY_TICKET_SUBMITTED, ticketSubmitted)
    }

    fun setExchangeInProgress(exchangeInProgress: Boolean) {
        cache.put(KEY_EXCHANGE_IN_PROGRESS, exchangeInProgress)
    }

    /**
     * putConfig and setTokenCacheKey both write under this key, so whichever runs last decides
     * tokenCacheKey.
     */
    private const val KEY_TOKEN_CACHE = "tokenCacheKey"

    private const val KEY_SELECTED_PRODUCT_NAME = "SelectedProductName"

    private const val KEY_TICKET_SUBMITTED = "TicketSubmitted"

    private const val KEY_EXCHANGE_IN_PROGRESS = "ExchangeInProgress"

    private const val KEY_TRACE_ID = "traceId"

    private const val KEY_ADDRESS_MODEL = "AddressModelKey"

    private const val KEY_USER_MODEL = "UserModelKey"

    private const val KEY_GENERAL_CONFIGURATION_MODEL = "GeneralConfigurationKey"

    private const val KEY_CUSTOMER_SUPPORT_CONFIG_MODEL = "CustomerSupportConfigsKey"

    private const val KEY_CUSTOMER_SUPPORT_FLAGS_MODEL = "CustomerSupportFlagsKey"

    private const val KEY_ORDER_SELECTED = "OrderSelectedKey"

    private const val KEY_ZENDESK_TOKEN = "zendeskToken"

    private const val KEY_SUB_CATEGORY_CACHED_FROM_ITEMS = "SubCategoryCachedFromItems"

    private const val KEY_CATEGORY_CACHED_FROM_ITEMS = "CategoryCachedFromItems"

    private const val KEY_VENDOR_ID = "vendorIdKey"

    private const val KEY_ORDER_CONFIG = "OrderConfigKey"

    private const val KEY_ORDER_SELECTED_CONFIG = "OrderSelectedConfigKey"

    private const val KEY_IS_FLOW_PRODUCT_EXCHANGE_SUPPORT_HUB = "flowProductExchangeSupportHub"

    private const val KEY_CATEGORY_ID = "categoryId"

    private const val KEY_SUB_CATEGORY_ID = "subCategoryId"

    private const val KEY_ATTACHMENT_FILE_MB = "AttachmentFileMB"

    private const val KEY_QUANTITY_FIELD = "QuantityFieldSubmit"

    private const val KEY_DESCRIPTION_FIELD = "DescriptionFieldSubmit"

    private const val KEY_REASON_CHANGE_FIELD = "ReasonChangeFieldSubmit"

    private const val KEY_CODE_PRODUCT_EXCHANGE = "codeProductExchange"

    private const val KEY_ATTACHMENT_FILE_MB_COMPRESSED = "AttachmentFileMBCompressed"

    private const val KEY_ASSET_SELECTED = "AssetSelectedKey"

    private const val KEY_ENTITY_FLOW_ACTIVE = "EntityFlowActiveKey"

    private const val KEY_INVOICE_FIELD = "InvoiceFieldSubmit"

    private const val KEY_LIST_FIELDS_PRODUCT_EXCHANGE = "listFieldsProductExchange"

    private const val KEY_IS_DOWNLOAD_FILE = "isDownloadFile"

    private const val KEY_LIST_FIELDS_TO_POPULATE_PRODUCT_EXCHANGE = "listFieldsToPopulateProductExchange"

    private const val KEY_PRODUCT_DATA_FOR_EXCHANGE = "codeProductData"

    private const val KEY_LIST_INVOICE_DATA = "ListInvoiceData"

    private const val KEY_INVOICE_DATA = "InvoiceData"

    private const val KEY_HAS_PRODUCTS_TO_EXCHANGE = "HasProductsToExchange"

    private const val KEY_HAS_LOADING_ERROR = "HasLoadingErrpr"
}
