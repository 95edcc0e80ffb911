/*
 * Shows a bottom-sheet list of filter choices and hands the chosen selections to a
 * FilterChangeListener. newInstance sets the tab argument, the initial selections, the
 * configuration and the layout type. The owner must also call setSdk and setListener: onCreate
 * dismisses the sheet when there is no SDK, and submitSelection calls the listener without a
 * check. onCreateView loads the theme, binds the views, fills a FilterListAdapter and styles the
 * sheet. Once shown, the dialog is non-cancelable, so it closes only through the save button, the
 * close view, adapter action 1 or the key check.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.UI.mobiledatautils.OTFragmentUtils;

import java.util.Map;

import org.json.JSONArray;

public class OTBottomSheetFragment extends com.google.android.material.bottomsheet.b
    implements FilterListAdapter.Listener,  View.OnClickListener, FilterUpdateListener {
  /**
   * Set from getContext() in onCreateView; applyDialogStyle and onConfigurationChanged reuse it,
   * so they rely on the view having been created first.
   */
  public Context context;
  /**
   * Stored when the dialog is first shown, so that onConfigurationChanged can restyle that same
   * dialog.
   */
  public com.google.android.material.bottomsheet.a dialog;
  /**
   * Theme read from VendorListThemeLoader; when it is null, refreshUi leaves every view with its
   * layout defaults.
   */
  public VendorListTheme vlDataNew;
  /**
   * Handed to the adapter only when onCreateView builds it; replacing it later through
   * onFiltersUpdated affects the next adapter, not the current one.
   */
  public Map<String, String> initialSelections;
  public RecyclerView recyclerView;
  public FilterListAdapter adapter;
  public Button saveButton;
  public TextView closeView;
  public RelativeLayout topLayout, bottomLayout;
  public View divider;
  public OTConfiguration otConfig;
  public OTPublishersHeadlessSDK sdk;
  public FilterChangeListener listener;
  /**
   * A case-insensitive "general" loads items from GeneralFilterData; any other value, null
   * included, uses the loader's filter data.
   */
  public String layoutType;
  /**
   * Created in onCreateView and reused by both dialog styling calls.
   */
  public OTFragmentUtils fragmentUtils;
  public int themeMode;

  public interface FilterChangeListener {
    void onSelectionChanged(Map<String, String> filteredItemData);
  }

  public static OTBottomSheetFragment newInstance(
      String tab,
      Map<String, String> filterChoices,
      OTConfiguration otConfiguration,
      String filterName) {

    // Only the tab tag goes into the arguments Bundle; the other values live in fields, which
    // setRetainInstance in onCreate keeps across configuration changes.
    final OTBottomSheetFragment fragment = new OTBottomSheetFragment();
    Bundle args = new Bundle();
    args.putString("FRAGMENT_TAG", tab);
    fragment.setArguments(args);
    fragment.setInitialSelections(filterChoices);
    fragment.setOtConfig(otConfiguration);
    fragment.setLayoutType(filterName);

    return fragment;
  }

  private void applyDialogStyle(DialogInterface dialogInterface) {
    // Runs from the show listener set in onCreateDialog, so the dialog already exists; the
    // reference is kept for onConfigurationChanged.
    dialog = (com.google.android.material.bottomsheet.a) dialogInterface;
    fragmentUtils.b(context, dialog);
    // Back presses and outside taps no longer cancel the sheet, which leaves dismissal to the
    // buttons, the adapter action and onDialogKey.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnKeyListener((d, k, e) -> onDialogKey(d, k, e));
  }

  /**
   * Dismisses when OTFragmentUtils.f accepts the key event, and returns false in every case, so
   * the event is never marked as consumed.
   */
  private boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
    if (OTFragmentUtils.f(keyCode, event))
      dismiss();
    return false;
  }

  public void submitSelection() {
    // Requires setListener to have been called; the adapter supplies its current selection map.
    listener.onSelectionChanged(adapter.getSelections());
    dismiss();
  }

  public void setOtConfig(OTConfiguration otConfig) {
    this.otConfig = otConfig;
  }

  public void setSdk(OTPublishersHeadlessSDK otPublishersHeadlessSDK) {
    sdk = otPublishersHeadlessSDK;
  }

  public void setListener(FilterChangeListener listener) {
    this.listener = listener;
  }

  public final void setInitialSelections(Map<String, String> initialSelections) {
    this.initialSelections = initialSelections;
  }

  public final void setClickListeners() {
    saveButton.setOnClickListener(this);
    closeView.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Clicks from any other view fall through and are ignored.
    if (view.getId() == SheetViewIds.saveButton) {
      submitSelection();
    } else if (view.getId() == SheetViewIds.closeView) {
      dismiss();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    fragmentUtils.b(context, dialog);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance, with its sdk, listener and selections, alive across configuration
    // changes.
    setRetainInstance(true);
    // The SDK is passed to the theme loader in onCreateView; without one, the sheet closes at
    // once.
    if (sdk == null) {
      dismiss();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Styling waits for the show event, when applyDialogStyle receives the dialog as a
    // DialogInterface.
    dialog.setOnShowListener(d -> applyDialogStyle(d));
    return dialog;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    this.context = getContext();
    fragmentUtils = new OTFragmentUtils();
    final UiUtils uiUtils = new UiUtils();
    final View view = uiUtils.inflateView(context, inflater, container, SheetLayouts.filterSheet);

    themeMode = UiUtils.resolveThemeMode(context, otConfig);
    final VendorListThemeLoader themeLoader = new VendorListThemeLoader();
    themeLoader.initialize(context, themeMode, sdk);

    // Views must be bound before the click listeners are attached and before refreshUi styles
    // them.
    bindViews(view);

    setClickListeners();
    // Read only after initialize, which has received the context, theme mode and SDK.
    vlDataNew = themeLoader.getVendorListTheme();
    JSONArray list;
    if ("general".equalsIgnoreCase(layoutType)) {
      GeneralFilterData vendorsDetails = new GeneralFilterData(context);
      list = vendorsDetails.getItems();
    } else {
      UiUtils vendorsDetails =
          new UiUtils();
      list = vendorsDetails.getFilterItems(themeLoader.getFilterData());
    }
    // This fragment is the adapter's Listener, so adapter actions come back through onAction.
    adapter = new FilterListAdapter(list, initialSelections, vlDataNew, otConfig, this);
    recyclerView.setAdapter(adapter);

    refreshUi();

    return view;
  }

  public final void bindViews(View view) {
    recyclerView = view.findViewById(SheetViewIds.recyclerView);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    closeView = view.findViewById(SheetViewIds.closeView);
    bottomLayout = view.findViewById(SheetViewIds.bottomLayout);
    saveButton = view.findViewById(SheetViewIds.saveButton);
    bottomLayout = view.findViewById(SheetViewIds.bottomLayout);
    topLayout = view.findViewById(SheetViewIds.topLayout);
    divider = view.findViewById(SheetViewIds.divider);
  }

  public final void styleButton(Button button, ButtonStyle buttonStyle) {
    button.setText(buttonStyle.getText());
    final FontStyle fontStyle = buttonStyle.getFontStyle();
    final UiUtils uiUtils = new UiUtils();
    uiUtils.applyButtonFont(button, fontStyle, otConfig);
    // Sizes are numeric strings read as sp, so "14" gives setTextSize(14f); a null or empty size
    // or colour leaves the button's current value.
    if (!TextUtil.isNullOrEmpty(fontStyle.getTextSize()))
      button.setTextSize(Float.parseFloat(fontStyle.getTextSize()));

    if (!TextUtil.isNullOrEmpty(buttonStyle.getTextColor()))
      button.setTextColor(Color.parseColor(buttonStyle.getTextColor()));

    // The background colour and the corner radius both come from the same ButtonStyle.
    UiUtils.applyButtonBackground(context, button, buttonStyle, buttonStyle.getButtonColor(), buttonStyle.getBorderRadius());
  }

  /**
   * Works like styleButton but for a TextView; the alignment string is parsed as an int, so "2"
   * becomes 2, and a non-numeric value throws NumberFormatException.
   */
  public final void styleTextView(TextView textView, TextStyle style) {
    //Set the Text
    textView.setText(style.getText());
    FontStyle fontStyle = style.getFontStyle();
    final UiUtils uiUtils = new UiUtils();
    //Set the font style
    uiUtils.applyTextFont(textView, fontStyle, otConfig);
    //Set text size
    if (!TextUtil.isNullOrEmpty(fontStyle.getTextSize()))
      textView.setTextSize(Float.parseFloat(fontStyle.getTextSize()));

    //Set text color
    if (!TextUtil.isNullOrEmpty(style.getTextColor()))
      textView.setTextColor(Color.parseColor(style.getTextColor()));

    //(Optional) Text alignment
    if (!TextUtil.isNullOrEmpty(style.getTextAlignment()))
      UiUtils.setTextAlignment(textView, Integer.parseInt(style.getTextAlignment()));
  }

  public final void refreshUi() {
    // With no theme loaded, the sheet keeps its layout defaults.
    if (vlDataNew != null) {
      applyBackgroundColors();
      TextStyle textStyle = vlDataNew.getCloseTextStyle();
      styleTextView(closeView, textStyle);
      ButtonStyle buttonStyle = vlDataNew.getSaveButtonStyle();
      //Style divider

      if (!TextUtil.isNullOrEmpty(vlDataNew.getDividerColor()))
        divider.setBackgroundColor(Color.parseColor(vlDataNew.getDividerColor()));

      styleButton(saveButton, buttonStyle);
    }
  }

  /**
   * The top and bottom areas share one background colour; there is no empty check here, so the
   * theme must supply a string that Color.parseColor accepts.
   */
  public final void applyBackgroundColors() {
    topLayout.setBackgroundColor(Color.parseColor(vlDataNew.getBackgroundColor()));
    bottomLayout.setBackgroundColor(Color.parseColor(vlDataNew.getBackgroundColor()));
  }

  @Override
  public void onAction(int actionType) {
    // Only action type 1 submits; any other value is ignored.
    if (actionType == 1) {
      submitSelection();
    }
  }

  public void setLayoutType(String layoutType) {
    this.layoutType = layoutType;
  }

  @Override
  public void onFiltersUpdated(Map<String, String> filterData) {
    // Only the stored field changes; the visible list follows when onCreateView rebuilds the
    // adapter.
    setInitialSelections(filterData);
  }
}
