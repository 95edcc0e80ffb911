/*
 * Binds an account row's layout to its two text views. inflate builds the row detached, adds it to
 * the parent if asked, then hands the root to bind, which looks up each required child in turn.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.account_list_item: an account row of `AccountListAdapter` (name and customer id).
 * Both are required; bind names the first one missing.
 */
public final class AccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerIdText;

  @NonNull
  public final TextView nameText;

  private AccountListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView customerIdText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.customerIdText = customerIdText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand means bind always gets the row's own root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id just tried, so
    // the error below names that view.
    missingId: {
      id = R.id.customer_id_text;
      TextView customerIdText = ViewBindings.findChildViewById(rootView, id);
      if (customerIdText == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new AccountListItemBinding((LinearLayout) rootView, customerIdText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
