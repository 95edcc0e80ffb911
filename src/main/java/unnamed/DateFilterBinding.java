/*
 * Binds the four views of the invoice date filter, whose root must be a LinearLayout. inflate
 * builds the layout without attaching it, adds it to parent only when attachToParent is true, and
 * passes it to bind. bind looks up the views in a fixed order inside a labeled block. The first
 * lookup that returns null breaks out with id still set to that view's id, which becomes the
 * resource name in the NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.fintech.invoice.R;

/**
 * Typed references for R.layout.date_filter: the start and end dates of the invoice list's filter,
 * each with its clear icon.
 */
public final class DateFilterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a layout with another root class
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDateFilterStart;

  @NonNull
  public final ImageView imageViewDateFilterClearStart;

  @NonNull
  public final TextView textViewDateFilterEnd;

  @NonNull
  public final ImageView imageViewDateFilterClearEnd;

  private DateFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewDateFilterStart,
      @NonNull ImageView imageViewDateFilterClearStart, @NonNull TextView textViewDateFilterEnd,
      @NonNull ImageView imageViewDateFilterClearEnd) {
    this.rootView = rootView;
    this.textViewDateFilterStart = textViewDateFilterStart;
    this.imageViewDateFilterClearStart = imageViewDateFilterClearStart;
    this.textViewDateFilterEnd = textViewDateFilterEnd;
    this.imageViewDateFilterClearEnd = imageViewDateFilterClearEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true, addView is called on it.
    View root = inflater.inflate(R.layout.date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateFilterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it holds the missing view's id. If
    // the end date text is absent, id equals R.id.textViewDateFilterEnd when the message is built.
    int id;
    missingId: {
      id = R.id.textViewDateFilterStart;
      TextView textViewDateFilterStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateFilterStart == null) {
        break missingId;
      }
      id = R.id.imageViewDateFilterClearStart;
      ImageView imageViewDateFilterClearStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateFilterClearStart == null) {
        break missingId;
      }
      id = R.id.textViewDateFilterEnd;
      TextView textViewDateFilterEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateFilterEnd == null) {
        break missingId;
      }
      id = R.id.imageViewDateFilterClearEnd;
      ImageView imageViewDateFilterClearEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateFilterClearEnd == null) {
        break missingId;
      }
      // This is reached only when all four lookups succeed, and returning here skips the throw
      // after the block.
      return new DateFilterBinding((LinearLayout) rootView, textViewDateFilterStart,
          imageViewDateFilterClearStart, textViewDateFilterEnd, imageViewDateFilterClearEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
