/*
 * Holds one required navigation argument, an InvoiceDetailsArguments value, in the values map
 * under the key "invoice_details_arguments". It can be built from a Bundle or a SavedStateHandle.
 * Both factories throw IllegalArgumentException when the key is absent or maps to null, so
 * instances they return always carry a non-null value. The getter, equals, hashCode and toString
 * all read that value back from the map.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.dranero.android.fintech.invoice.presentation.invoicedetail.model.InvoiceDetailsArguments;

import java.io.Serializable;
import java.util.HashMap;

public class InvoiceDetailsFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap values = new HashMap();

    public static InvoiceDetailsFragmentArgs fromBundle(Bundle bundle) {
        InvoiceDetailsFragmentArgs __result = new InvoiceDetailsFragmentArgs();
        // The class loader is set before any get so that the stored Parcelable or Serializable can
        // be rebuilt using this app's classes.
        bundle.setClassLoader(InvoiceDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("invoice_details_arguments")) {
            // The result depends only on the declared type, so every call takes the same branch; a
            // type that is neither Parcelable nor Serializable ends at the
            // UnsupportedOperationException below.
            if (Parcelable.class.isAssignableFrom(InvoiceDetailsArguments.class) || Serializable.class.isAssignableFrom(InvoiceDetailsArguments.class)) {
                InvoiceDetailsArguments invoiceDetailsArguments = (InvoiceDetailsArguments) bundle.get("invoice_details_arguments");
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case.
                if (invoiceDetailsArguments == null) {
                    throw new IllegalArgumentException("Argument \"invoice_details_arguments\" is marked as non-null but was passed a null value.");
                } else {
                    __result.values.put("invoice_details_arguments", invoiceDetailsArguments);
                    return __result;
                }
            } else {
                throw new UnsupportedOperationException(InvoiceDetailsArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"invoice_details_arguments\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    public static InvoiceDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InvoiceDetailsFragmentArgs __result = new InvoiceDetailsFragmentArgs();
        // Unlike fromBundle, there is no class loader or type check here; if the stored value has
        // another type, the cast below throws ClassCastException.
        if (savedStateHandle.contains("invoice_details_arguments")) {
            InvoiceDetailsArguments invoiceDetailsArguments;
            invoiceDetailsArguments = (InvoiceDetailsArguments) savedStateHandle.get("invoice_details_arguments");
            if (invoiceDetailsArguments == null) {
                throw new IllegalArgumentException("Argument \"invoice_details_arguments\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("invoice_details_arguments", invoiceDetailsArguments);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"invoice_details_arguments\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    public InvoiceDetailsArguments getInvoiceDetailsArguments() {
        return (InvoiceDetailsArguments) this.values.get("invoice_details_arguments");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            InvoiceDetailsFragmentArgs that = (InvoiceDetailsFragmentArgs) object;
            // Key presence is compared first, since an instance made with the default constructor
            // has an empty map.
            if (this.values.containsKey("invoice_details_arguments") != that.values.containsKey("invoice_details_arguments")) {
                return false;
            }

            // The comparison is null-safe: two instances that both lack the value are equal, but
            // one with the value and one without are not.
            if (this.getInvoiceDetailsArguments() != null) {
                if (!this.getInvoiceDetailsArguments().equals(that.getInvoiceDetailsArguments())) {
                    return false;
                }
            } else if (that.getInvoiceDetailsArguments() != null) {
                return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With no value the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the value's hash.
        result = 31 * result + (this.getInvoiceDetailsArguments() != null ? this.getInvoiceDetailsArguments().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InvoiceDetailsFragmentArgs{invoiceDetailsArguments=" + this.getInvoiceDetailsArguments() + "}";
    }
}
