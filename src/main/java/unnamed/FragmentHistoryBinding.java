/*
 * Gives typed access to the history screen: a SwipeRefreshLayout, a RecyclerView, two CSStateView
 * screens for a lost connection and for errors, an InformationView and an included loading layout.
 * The one-argument inflate passes a parentless view to bind. bind resolves all six children
 * through find in argument order. The loading layout is kept only as its root view, wrapped as a
 * ViewBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranero.android.crs.customview.CSStateView;
import com.dranero.android.crs.customview.InformationView;

/**
 * Typed references for R.layout.fragment_history; the loading layout is an included layout, bound
 * by its root.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Typed as the ViewBinding interface rather than a generated class, so callers reach only the
   * included root, through getRoot, and none of its children.
   */
  @NonNull public final ViewBinding loadingLayout;
  @NonNull public final CSStateView noConnectionView;
  @NonNull public final CSStateView errorView;
  @NonNull public final RecyclerView historyRecyclerView;
  @NonNull public final InformationView informationView;

  private FragmentHistoryBinding(@NonNull View rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View loadingLayout, @NonNull CSStateView noConnectionView, @NonNull CSStateView errorView,
      @NonNull RecyclerView historyRecyclerView, @NonNull InformationView informationView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    // ViewBinding's single abstract method is getRoot, so this lambda implements it. Every call
    // returns the same captured view.
    this.loadingLayout = () -> loadingLayout;
    this.noConnectionView = noConnectionView;
    this.errorView = errorView;
    this.historyRecyclerView = historyRecyclerView;
    this.informationView = informationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and is not attached. It
    // has to be added to a container before it shows.
    return bind(inflater.inflate(R.layout.fragment_history, null, false));
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    return new FragmentHistoryBinding(rootView, find(rootView, R.id.swipeRefreshLayout), find(rootView, R.id.loadingLayout),
        find(rootView, R.id.noConnectionView), find(rootView, R.id.errorView), find(rootView, R.id.historyRecyclerView),
        find(rootView, R.id.informationView));
  }

  /**
   * Returns the found child cast to the caller's expected type. A missing id throws, with the
   * resource name in the message.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
