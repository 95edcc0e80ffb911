package unnamed

import com.dranero.android.checkout.entity.DeliveryWindow

interface DeliveryWindowSource {
    /**
     * totalExclCharges defaults to null, so callers may omit it entirely.
     */
    suspend fun fetch(vendorId: String, totalExclCharges: Double? = null): List<DeliveryWindow>
}
