/*
 * Reads a JSON string from shared preferences once, at construction, and turns its UIConfig
 * section into styling objects for banner, global, purpose details, preference center, page
 * header, SDK list, vendor details and vendor list screens. Each build method fetches its section
 * through a getter that walks from uiConfig to UIConfig to the section key, and gets null when
 * either level is absent. A section that is present is copied key by key into a new theme object,
 * and only the keys found are set. Nested objects go to shared helpers for fonts, text styles,
 * buttons, links and search bars. The builders only read the uiConfig field, so they can be called
 * in any order.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class UiConfigParser {

    /**
     * Starts as an empty object, so when nothing usable was stored getUiConfig returns null and
     * every builder returns null, buildVendorListTheme included, because it also finds no
     * pageHeader.
     */
    public JSONObject uiConfig = new JSONObject();

    /**
     * Looks up OTT_UX_PARAMS_JSON with an empty default. Only a string for which
     * StringHelper.isNullOrEmpty is false replaces the empty object, and text that is not a JSON
     * object makes the JSONObject constructor throw JSONException. The string is parsed only here,
     * so later changes to the preference are not seen by this instance.
     */
    public UiConfigParser(Context context) throws JSONException {
        SharedPrefsSource sharedPrefsSource = new SharedPrefsSource(context);
        String uxParamsJsonStr = sharedPrefsSource.getPreferences().getString("OTT_UX_PARAMS_JSON", "");
        if (!StringHelper.isNullOrEmpty(uxParamsJsonStr)) {
            uiConfig = new JSONObject(uxParamsJsonStr);
        }
    }

    /**
     * Returns null when UIConfig has no bannerTheme. Otherwise it returns a BannerTheme in which
     * only the keys present were set. A key that is present but holds the wrong type, such as a
     * string under summary, makes getJSONObject throw JSONException and ends the whole build.
     */
    public BannerTheme buildBannerTheme() throws JSONException {
        BannerTheme bannerTheme = null;

        JSONObject bannerThemeJson = getBannerThemeJson();
        if (bannerThemeJson != null) {
            bannerTheme = new BannerTheme();

            if (bannerThemeJson.has("backgroundColor"))
                bannerTheme.setBackgroundColor(bannerThemeJson.getString("backgroundColor"));

            if (bannerThemeJson.has("summary")) {
                JSONObject summaryJson = bannerThemeJson.getJSONObject("summary");

                if (summaryJson.has("title")) {
                    JSONObject titleJson = summaryJson.getJSONObject("title");
                    // parseAlignedTextStyle is called once per setter, so the summary and the
                    // header each get their own TextStyle instance instead of sharing one object.
                    bannerTheme.setSummaryTitle(parseAlignedTextStyle(titleJson));
                    bannerTheme.setHeaderTitle(parseAlignedTextStyle(titleJson));
                }

                if (summaryJson.has("description")) {
                    JSONObject descriptionJson = summaryJson.getJSONObject("description");
                    // One description object feeds three separate styles: summary, header and
                    // details.
                    bannerTheme.setSummaryDescription(parseAlignedTextStyle(descriptionJson));
                    bannerTheme.setHeaderDescription(parseAlignedTextStyle(descriptionJson));
                    bannerTheme.setDetailsDescription(parseAlignedTextStyle(descriptionJson));
                }
            }

            if (bannerThemeJson.has("buttons")) {
                JSONObject buttonsJson = bannerThemeJson.getJSONObject("buttons");

                // closeButtonColor must be handled before closeButton. addCloseButton reuses the
                // ButtonTheme set here, and swapping the two blocks would let the color-only
                // ButtonTheme overwrite the one holding the style.
                if (buttonsJson.has("closeButtonColor")) {
                    bannerTheme.setCloseButtonTheme(createButtonTheme(buttonsJson.getString("closeButtonColor")));
                }

                if (buttonsJson.has("closeButton")) {
                    addCloseButton(bannerTheme, buttonsJson);
                }

                if (buttonsJson.has("acceptAll")) {
                    JSONObject acceptAllJson = buttonsJson.getJSONObject("acceptAll");
                    bannerTheme.setAcceptAllButton(parseButtonStyle(acceptAllJson));
                }

                if (buttonsJson.has("rejectAll")) {
                    JSONObject rejectAllJson = buttonsJson.getJSONObject("rejectAll");
                    bannerTheme.setRejectAllButton(parseButtonStyle(rejectAllJson));
                }

                if (buttonsJson.has("showPreferences")) {
                    JSONObject showPreferencesJson = buttonsJson.getJSONObject("showPreferences");
                    bannerTheme.setShowPreferencesButton(parseButtonStyle(showPreferencesJson));
                }
            }

            if (bannerThemeJson.has("links")) {
                JSONObject linksJson = bannerThemeJson.getJSONObject("links");

                // Both links become LinkTheme objects through parseLink, so each is styled like
                // aligned text.
                if (linksJson.has("policyLink")) {
                    JSONObject policyLinkJson = linksJson.getJSONObject("policyLink");
                    bannerTheme.setPolicyLink(parseLink(policyLinkJson));
                }

                if (linksJson.has("vendorList")) {
                    JSONObject vendorListJson = linksJson.getJSONObject("vendorList");
                    bannerTheme.setVendorListLink(parseLink(vendorListJson));
                }
            }
        }

        return bannerTheme;
    }

    /**
     * Only two keys are read, and the underline key is spelled shouldShowlinkUnderline with a
     * lower-case l. For example, UIConfig {"globalTheme":{"linkColor":"#0000FF"}} gives a
     * GlobalTheme whose linkColor is "#0000FF", and the underline setter is never called.
     */
    public GlobalTheme buildGlobalTheme() throws JSONException {
        GlobalTheme globalTheme = null;

        JSONObject globalThemeJson = getGlobalThemeJson();
        if (globalThemeJson != null) {
            globalTheme = new GlobalTheme();

            // getBoolean throws JSONException when the value cannot be read as a boolean.
            if (globalThemeJson.has("shouldShowlinkUnderline"))
                globalTheme.setShowLinkUnderline(globalThemeJson.getBoolean("shouldShowlinkUnderline"));

            if (globalThemeJson.has("linkColor"))
                globalTheme.setLinkColor(globalThemeJson.getString("linkColor"));
        }

        return globalTheme;
    }

    /**
     * Returns null without a purposeDetailsTheme section. The flat color keys come first, then the
     * nested text styles and links, and each nested value must be a JSON object or the build
     * throws.
     */
    public PurposeDetailsTheme buildPurposeDetailsTheme() throws JSONException {
        PurposeDetailsTheme purposeDetailsTheme = null;

        JSONObject purposeDetailsThemeJson = getPurposeDetailsThemeJson();
        if (purposeDetailsThemeJson != null) {
            purposeDetailsTheme = new PurposeDetailsTheme();

            if (purposeDetailsThemeJson.has("backgroundColor")) {
                purposeDetailsTheme.setBackgroundColor(purposeDetailsThemeJson.getString("backgroundColor"));
            }

            if (purposeDetailsThemeJson.has("lineBreakColor")) {
                purposeDetailsTheme.setLineBreakColor(purposeDetailsThemeJson.getString("lineBreakColor"));
            }

            if (purposeDetailsThemeJson.has("toggleThumbColorOn")) {
                purposeDetailsTheme.setToggleThumbColorOn(purposeDetailsThemeJson.getString("toggleThumbColorOn"));
            }

            if (purposeDetailsThemeJson.has("toggleThumbColorOff")) {
                purposeDetailsTheme.setToggleThumbColorOff(purposeDetailsThemeJson.getString("toggleThumbColorOff"));
            }

            if (purposeDetailsThemeJson.has("toggleTrackColor")) {
                purposeDetailsTheme.setToggleTrackColor(purposeDetailsThemeJson.getString("toggleTrackColor"));
            }

            if (purposeDetailsThemeJson.has("backButtonColor")) {
                purposeDetailsTheme.setBackButtonColor(purposeDetailsThemeJson.getString("backButtonColor"));
            }

            // Here the summary section is named groupSummary rather than summary. Its title feeds
            // the summary and header styles, but its description feeds only the summary.
            if (purposeDetailsThemeJson.has("groupSummary")) {
                JSONObject summaryJson = purposeDetailsThemeJson.getJSONObject("groupSummary");

                if (summaryJson.has("title")) {
                    JSONObject titleJson = summaryJson.getJSONObject("title");
                    purposeDetailsTheme.setSummaryTitle(parseAlignedTextStyle(titleJson));
                    purposeDetailsTheme.setHeaderTitle(parseAlignedTextStyle(titleJson));
                }

                if (summaryJson.has("description")) {
                    JSONObject descriptionJson = summaryJson.getJSONObject("description");
                    purposeDetailsTheme.setSummaryDescription(parseAlignedTextStyle(descriptionJson));
                }
            }

            if (purposeDetailsThemeJson.has("consentTitle")) {
                JSONObject consentTitleJson = purposeDetailsThemeJson.getJSONObject("consentTitle");
                purposeDetailsTheme.setConsentTitle(parseAlignedTextStyle(consentTitleJson));
            }

            if (purposeDetailsThemeJson.has("legitInterestTitle")) {
                JSONObject legitInterestTitleJson = purposeDetailsThemeJson.getJSONObject("legitInterestTitle");
                purposeDetailsTheme.setLegitInterestTitle(parseAlignedTextStyle(legitInterestTitleJson));
            }

            if (purposeDetailsThemeJson.has("purposesAlwaysActiveStatus")) {
                JSONObject purposesAlwaysActiveStatusJson = purposeDetailsThemeJson.getJSONObject("purposesAlwaysActiveStatus");
                purposeDetailsTheme.setAlwaysActiveStatus(parseAlignedTextStyle(purposesAlwaysActiveStatusJson));
            }

            // Three links are read here (vendorList, sdkList and fullLegalText), each through
            // parseLink.
            if (purposeDetailsThemeJson.has("links")) {
                JSONObject linksJson = purposeDetailsThemeJson.getJSONObject("links");

                if (linksJson.has("vendorList")) {
                    JSONObject vendorListJson = linksJson.getJSONObject("vendorList");
                    purposeDetailsTheme.setVendorListLink(parseLink(vendorListJson));
                }

                if (linksJson.has("sdkList")) {
                    JSONObject sdkListJson = linksJson.getJSONObject("sdkList");
                    purposeDetailsTheme.setSdkListLink(parseLink(sdkListJson));
                }

                if (linksJson.has("fullLegalText")) {
                    JSONObject fullLegalTextJson = linksJson.getJSONObject("fullLegalText");
                    purposeDetailsTheme.setFullLegalTextLink(parseLink(fullLegalTextJson));
                }
            }
        }

        return purposeDetailsTheme;
    }

    /**
     * The static parsePreferenceCenterTheme reads the flat color keys and the logo flag. Then
     * addSummary, addButtons and addLinks fill in the nested sections on that same object. The
     * three methods call different setters, so their order does not change the result.
     */
    public PreferenceCenterTheme buildPreferenceCenterTheme() throws JSONException {
        PreferenceCenterTheme preferenceCenterTheme = null;

        JSONObject preferenceCenterThemeJson = getPreferenceCenterThemeJson();
        if (preferenceCenterThemeJson != null) {
            preferenceCenterTheme = parsePreferenceCenterTheme(preferenceCenterThemeJson);

            addSummary(preferenceCenterTheme, preferenceCenterThemeJson);
            addButtons(preferenceCenterTheme, preferenceCenterThemeJson);
            addLinks(preferenceCenterTheme, preferenceCenterThemeJson);
        }

        return preferenceCenterTheme;
    }

    /**
     * Uses parseTextStyle rather than parseAlignedTextStyle, so a textAlignment key inside
     * pageHeader is ignored. The font keys and textColor are read directly from the pageHeader
     * object.
     */
    public PageHeader buildPageHeader() throws JSONException {
        PageHeader pageHeader = null;

        JSONObject pageHeaderJson = getPageHeaderJson();
        if (pageHeaderJson != null) {
            pageHeader = new PageHeader();

            pageHeader.setTextStyle(parseTextStyle(pageHeaderJson));
        }

        return pageHeader;
    }

    /**
     * The vendor list section is fetched up front because the SDK list takes its
     * allowAllToggleText style from vendorListTheme. That style is applied only when sdkListTheme
     * also exists, because otherwise nothing is built and null is returned.
     */
    public SdkListTheme buildSdkListTheme() throws JSONException {
        SdkListTheme sdkListTheme = null;

        JSONObject sdkListThemeJson = getSdkListThemeJson();
        JSONObject vendorListThemeJson = getVendorListThemeJson();
        if (sdkListThemeJson != null) {
            sdkListTheme = parseSdkListTheme(sdkListThemeJson);

            if (sdkListThemeJson.has("summary")) {
                JSONObject summaryJson = sdkListThemeJson.getJSONObject("summary");

                if (summaryJson.has("title")) {
                    JSONObject titleJson = summaryJson.getJSONObject("title");
                    sdkListTheme.setSummaryTitle(parseAlignedTextStyle(titleJson));
                }

                if (summaryJson.has("description")) {
                    JSONObject descriptionJson = summaryJson.getJSONObject("description");
                    sdkListTheme.setSummaryDescription(parseAlignedTextStyle(descriptionJson));
                }
            }

            // For example, when sdkListTheme is present and vendorListTheme is absent, the null
            // check skips this block, and allowAllToggleText stays unset instead of throwing.
            if (vendorListThemeJson != null && vendorListThemeJson.has("allowAllToggleText")) {
                JSONObject allowAllToggleTextJson = vendorListThemeJson.getJSONObject("allowAllToggleText");
                sdkListTheme.setAllowAllToggleText(parseAlignedTextStyle(allowAllToggleTextJson));
            }

            // The filter settings come from the nested filterList object and are applied to the
            // same SdkListTheme.
            addFilterList(sdkListTheme, sdkListThemeJson);
        }

        return sdkListTheme;
    }

    /**
     * Returns null without vendorDetailsTheme. The top-level title and the title under
     * detailsSummary are separate styles stored through different setters. The only link read is
     * privacyNotice.
     */
    public VendorDetailsTheme buildVendorDetailsTheme() throws JSONException {
        VendorDetailsTheme vendorDetailsTheme = null;

        JSONObject vendorDetailsThemeJson = getVendorDetailsThemeJson();
        if (vendorDetailsThemeJson != null) {
            vendorDetailsTheme = new VendorDetailsTheme();

            if (vendorDetailsThemeJson.has("backgroundColor")) {
                vendorDetailsTheme.setBackgroundColor(vendorDetailsThemeJson.getString("backgroundColor"));
            }

            if (vendorDetailsThemeJson.has("toggleThumbColorOn")) {
                vendorDetailsTheme.setToggleThumbColorOn(vendorDetailsThemeJson.getString("toggleThumbColorOn"));
            }

            if (vendorDetailsThemeJson.has("toggleThumbColorOff")) {
                vendorDetailsTheme.setToggleThumbColorOff(vendorDetailsThemeJson.getString("toggleThumbColorOff"));
            }

            if (vendorDetailsThemeJson.has("toggleTrackColor")) {
                vendorDetailsTheme.setToggleTrackColor(vendorDetailsThemeJson.getString("toggleTrackColor"));
            }

            if (vendorDetailsThemeJson.has("backButtonColor")) {
                vendorDetailsTheme.setBackButtonColor(vendorDetailsThemeJson.getString("backButtonColor"));
            }

            if (vendorDetailsThemeJson.has("title")) {
                JSONObject titleJson = vendorDetailsThemeJson.getJSONObject("title");
                vendorDetailsTheme.setTitle(parseAlignedTextStyle(titleJson));
            }

            if (vendorDetailsThemeJson.has("detailsSummary")) {
                JSONObject summaryJson = vendorDetailsThemeJson.getJSONObject("detailsSummary");

                if (summaryJson.has("title")) {
                    JSONObject titleJson = summaryJson.getJSONObject("title");
                    vendorDetailsTheme.setSummaryTitle(parseAlignedTextStyle(titleJson));
                }

                if (summaryJson.has("description")) {
                    JSONObject descriptionJson = summaryJson.getJSONObject("description");
                    vendorDetailsTheme.setSummaryDescription(parseAlignedTextStyle(descriptionJson));
                }
            }

            if (vendorDetailsThemeJson.has("consentTitle")) {
                JSONObject consentTitleJson = vendorDetailsThemeJson.getJSONObject("consentTitle");
                vendorDetailsTheme.setConsentTitle(parseAlignedTextStyle(consentTitleJson));
            }

            if (vendorDetailsThemeJson.has("legitInterestTitle")) {
                JSONObject legitInterestTitleJson = vendorDetailsThemeJson.getJSONObject("legitInterestTitle");
                vendorDetailsTheme.setLegitInterestTitle(parseAlignedTextStyle(legitInterestTitleJson));
            }

            if (vendorDetailsThemeJson.has("links")) {
                JSONObject linksJson = vendorDetailsThemeJson.getJSONObject("links");

                if (linksJson.has("privacyNotice")) {
                    JSONObject privacyNoticeJson = linksJson.getJSONObject("privacyNotice");
                    vendorDetailsTheme.setPrivacyNoticeLink(parseLink(privacyNoticeJson));
                }
            }
        }

        return vendorDetailsTheme;
    }

    /**
     * Builds from vendorListTheme when present, then attaches the header from the separate
     * top-level pageHeader section. The result is null only when both sections are missing.
     */
    public VendorListTheme buildVendorListTheme() throws JSONException {
        VendorListTheme vendorListTheme = null;

        JSONObject vendorListThemeJson = getVendorListThemeJson();
        if (vendorListThemeJson != null) {
            vendorListTheme = new VendorListTheme();

            if (vendorListThemeJson.has("backgroundColor")) {
                vendorListTheme.setBackgroundColor(vendorListThemeJson.getString("backgroundColor"));
            }

            if (vendorListThemeJson.has("lineBreakColor")) {
                vendorListTheme.setLineBreakColor(vendorListThemeJson.getString("lineBreakColor"));
            }

            if (vendorListThemeJson.has("filterOnColor")) {
                vendorListTheme.setFilterOnColor(vendorListThemeJson.getString("filterOnColor"));
            }

            if (vendorListThemeJson.has("filterOffColor")) {
                vendorListTheme.setFilterOffColor(vendorListThemeJson.getString("filterOffColor"));
            }

            if (vendorListThemeJson.has("filterSelectionColor")) {
                vendorListTheme.setFilterSelectionColor(vendorListThemeJson.getString("filterSelectionColor"));
            }

            if (vendorListThemeJson.has("toggleThumbColorOn")) {
                vendorListTheme.setToggleThumbColorOn(vendorListThemeJson.getString("toggleThumbColorOn"));
            }

            if (vendorListThemeJson.has("toggleThumbColorOff")) {
                vendorListTheme.setToggleThumbColorOff(vendorListThemeJson.getString("toggleThumbColorOff"));
            }

            if (vendorListThemeJson.has("toggleTrackColor")) {
                vendorListTheme.setToggleTrackColor(vendorListThemeJson.getString("toggleTrackColor"));
            }

            if (vendorListThemeJson.has("rightChevronColor")) {
                vendorListTheme.setRightChevronColor(vendorListThemeJson.getString("rightChevronColor"));
            }

            // The search bar uses the same static parser as the SDK list, so both accept the same
            // eight keys.
            if (vendorListThemeJson.has("searchBar")) {
                vendorListTheme.setSearchBar(parseSearchBar(vendorListThemeJson.getJSONObject("searchBar")));
            }

            if (vendorListThemeJson.has("filterNavText")) {
                JSONObject filterNavTextJson = vendorListThemeJson.getJSONObject("filterNavText");
                vendorListTheme.setFilterNavText(parseAlignedTextStyle(filterNavTextJson));
            }

            if (vendorListThemeJson.has("title")) {
                JSONObject titleJson = vendorListThemeJson.getJSONObject("title");
                vendorListTheme.setTitle(parseAlignedTextStyle(titleJson));
            }

            if (vendorListThemeJson.has("allowAllToggleText")) {
                JSONObject allowAllToggleTextJson = vendorListThemeJson.getJSONObject("allowAllToggleText");
                vendorListTheme.setAllowAllToggleText(parseAlignedTextStyle(allowAllToggleTextJson));
            }

            if (vendorListThemeJson.has("filterItemTitle")) {
                JSONObject filterItemTitleJson = vendorListThemeJson.getJSONObject("filterItemTitle");
                vendorListTheme.setFilterItemTitle(parseAlignedTextStyle(filterItemTitleJson));
            }

            // The button settings come from the nested buttons object and are applied to this same
            // theme.
            addVendorListButtons(vendorListTheme, vendorListThemeJson);
        }

        // addPageHeader can attach the header only to an object the caller already holds, so a
        // bare VendorListTheme is created here when only pageHeader exists. With UIConfig
        // {"pageHeader":{}} alone, the method returns a VendorListTheme whose only set field is
        // the page header.
        if (vendorListTheme == null && getPageHeaderJson() != null) {
            vendorListTheme = new VendorListTheme();
        }
        // Runs on both paths. It builds the PageHeader again from JSON, so the header attached
        // here is a different object from any returned by a direct buildPageHeader call.
        addPageHeader(vendorListTheme);

        return vendorListTheme;
    }

    /**
     * Fills the preference center's buttons from its nested buttons object and does nothing when
     * that key is missing.
     */
    public final void addButtons(PreferenceCenterTheme preferenceCenterTheme,
                                 JSONObject preferenceCenterThemeJson) throws JSONException {
        if (preferenceCenterThemeJson.has("buttons")) {
            JSONObject buttonsJson = preferenceCenterThemeJson.getJSONObject("buttons");

            // The same order rule applies as in the banner: the color-only ButtonTheme has to
            // exist before closeButton is handled, so that the style is added to it and does not
            // replace it.
            if (buttonsJson.has("closeButtonColor")) {
                preferenceCenterTheme.setCloseButtonTheme(createButtonTheme(buttonsJson.getString("closeButtonColor")));
            }

            if (buttonsJson.has("closeButton")) {
                JSONObject closeBtnJson = buttonsJson.getJSONObject("closeButton");
                // Reuses the color theme or starts a new one. The ButtonTheme is stored back only
                // when the parsed style's text passes the StringHelper.isNullOrEmpty check, and
                // otherwise any color theme set above stays as it was.
                ButtonTheme buttonTheme = preferenceCenterTheme.getCloseButtonTheme();
                if (buttonTheme == null) {
                    buttonTheme = new ButtonTheme();
                }

                ButtonStyle buttonStyle = parseButtonStyle(closeBtnJson);
                if (!StringHelper.isNullOrEmpty(buttonStyle.getText())) {
                    // showText is passed as the string "true", not as a boolean.
                    buttonStyle.setShowText("true");
                    buttonTheme.setButtonStyle(buttonStyle);
                    preferenceCenterTheme.setCloseButtonTheme(buttonTheme);
                }
            }

            if (buttonsJson.has("backButtonColor")) {
                preferenceCenterTheme.setBackButtonColor(buttonsJson.getString("backButtonColor"));
            }

            if (buttonsJson.has("acceptAll")) {
                JSONObject acceptAllJson = buttonsJson.getJSONObject("acceptAll");
                preferenceCenterTheme.setAcceptAllButton(parseButtonStyle(acceptAllJson));
            }

            if (buttonsJson.has("rejectAll")) {
                JSONObject rejectAllJson = buttonsJson.getJSONObject("rejectAll");
                preferenceCenterTheme.setRejectAllButton(parseButtonStyle(rejectAllJson));
            }

            // The key here is confirmMyChoice, singular; the vendor list reads confirmMyChoices.
            if (buttonsJson.has("confirmMyChoice")) {
                JSONObject confirmMyChoiceJson = buttonsJson.getJSONObject("confirmMyChoice");
                preferenceCenterTheme.setConfirmMyChoiceButton(parseButtonStyle(confirmMyChoiceJson));
            }
        }
    }

    /**
     * buildBannerTheme calls this only after confirming that closeButton is present. Without that
     * check, getJSONObject throws JSONException on a missing key. The banner's existing close
     * ButtonTheme is reused when there is one.
     */
    public final void addCloseButton(BannerTheme bannerTheme, JSONObject buttonsJson) throws JSONException {
        JSONObject closeBtnJson = buttonsJson.getJSONObject("closeButton");
        ButtonTheme buttonTheme = bannerTheme.getCloseButtonTheme();
        if (buttonTheme == null) {
            buttonTheme = new ButtonTheme();
        }

        ButtonStyle buttonStyle = parseButtonStyle(closeBtnJson);
        // The close button style is only applied when it carries text
        if (!StringHelper.isNullOrEmpty(buttonStyle.getText())) {
            // As in addButtons, the style is marked to show its text with the string "true", and
            // then attached to the reused or new ButtonTheme.
            buttonStyle.setShowText("true");
            buttonTheme.setButtonStyle(buttonStyle);
            bannerTheme.setCloseButtonTheme(buttonTheme);
        }
    }

    /**
     * Reads the optional filterList object. Its buttons carry a back-button color, stored as
     * filterBackButtonColor apart from any other back-button setting, and an applyFilter button
     * style.
     */
    public final void addFilterList(SdkListTheme sdkListTheme, JSONObject sdkListThemeJson) throws JSONException {
        if (sdkListThemeJson.has("filterList")) {
            JSONObject filterListJson = sdkListThemeJson.getJSONObject("filterList");

            if (filterListJson.has("selectionColor")) {
                sdkListTheme.setFilterSelectionColor(filterListJson.getString("selectionColor"));
            }

            if (filterListJson.has("navItem")) {
                JSONObject navItemJson = filterListJson.getJSONObject("navItem");
                sdkListTheme.setNavItemStyle(parseAlignedTextStyle(navItemJson));
            }

            if (filterListJson.has("sdkItem")) {
                JSONObject sdkItemJson = filterListJson.getJSONObject("sdkItem");
                sdkListTheme.setSdkItemStyle(parseAlignedTextStyle(sdkItemJson));
            }

            if (filterListJson.has("buttons")) {
                JSONObject buttonsJson = filterListJson.getJSONObject("buttons");

                if (buttonsJson.has("backButtonColor")) {
                    sdkListTheme.setFilterBackButtonColor(buttonsJson.getString("backButtonColor"));
                }

                if (buttonsJson.has("applyFilter")) {
                    JSONObject applyFilterJson = buttonsJson.getJSONObject("applyFilter");
                    sdkListTheme.setApplyFilterButton(parseButtonStyle(applyFilterJson));
                }
            }
        }
    }

    /**
     * Reads only policyLink and vendorList under links, and does nothing when links is missing.
     */
    public final void addLinks(PreferenceCenterTheme preferenceCenterTheme,
                               JSONObject preferenceCenterThemeJson) throws JSONException {
        if (preferenceCenterThemeJson.has("links")) {
            JSONObject linksJson = preferenceCenterThemeJson.getJSONObject("links");

            if (linksJson.has("policyLink")) {
                JSONObject policyLinkJson = linksJson.getJSONObject("policyLink");
                preferenceCenterTheme.setPolicyLink(parseLink(policyLinkJson));
            }

            if (linksJson.has("vendorList")) {
                JSONObject vendorListJson = linksJson.getJSONObject("vendorList");
                preferenceCenterTheme.setVendorListLink(parseLink(vendorListJson));
            }
        }
    }

    /**
     * Builds the page header again through buildPageHeader on each call, and sets it on the given
     * theme when pageHeader exists.
     */
    public final void addPageHeader(VendorListTheme vendorListTheme) throws JSONException {
        PageHeader pageHeader = buildPageHeader();
        if (pageHeader != null) {
            if (vendorListTheme == null) {
                vendorListTheme = new VendorListTheme();
            }

            vendorListTheme.setPageHeader(pageHeader);
        }
    }

    /**
     * Fills the text styles of the preference center. Some come from the nested summary object,
     * while purposesTitle and purposesAlwaysActiveStatus sit directly in the section.
     */
    public final void addSummary(PreferenceCenterTheme preferenceCenterTheme,
                                 JSONObject preferenceCenterThemeJson) throws JSONException {
        if (preferenceCenterThemeJson.has("summary")) {
            JSONObject summaryJson = preferenceCenterThemeJson.getJSONObject("summary");

            if (summaryJson.has("title")) {
                // One title object yields four independent TextStyle objects, for summary, header,
                // list and details. The description below yields two.
                JSONObject titleJson = summaryJson.getJSONObject("title");
                preferenceCenterTheme.setSummaryTitle(parseAlignedTextStyle(titleJson));
                preferenceCenterTheme.setHeaderTitle(parseAlignedTextStyle(titleJson));
                preferenceCenterTheme.setListTitle(parseAlignedTextStyle(titleJson));
                preferenceCenterTheme.setDetailsTitle(parseAlignedTextStyle(titleJson));
            }

            if (summaryJson.has("description")) {
                JSONObject descriptionJson = summaryJson.getJSONObject("description");
                preferenceCenterTheme.setSummaryDescription(parseAlignedTextStyle(descriptionJson));
                preferenceCenterTheme.setHeaderDescription(parseAlignedTextStyle(descriptionJson));
            }
        }

        // The purposes title feeds two separate styles, one for the list and one for the header.
        if (preferenceCenterThemeJson.has("purposesTitle")) {
            JSONObject purposesTitleJson = preferenceCenterThemeJson.getJSONObject("purposesTitle");
            preferenceCenterTheme.setPurposesTitle(parseAlignedTextStyle(purposesTitleJson));
            preferenceCenterTheme.setPurposesHeaderTitle(parseAlignedTextStyle(purposesTitleJson));
        }

        if (preferenceCenterThemeJson.has("purposesAlwaysActiveStatus")) {
            JSONObject purposesAlwaysActiveStatusJson = preferenceCenterThemeJson.getJSONObject("purposesAlwaysActiveStatus");
            preferenceCenterTheme.setAlwaysActiveStatus(parseAlignedTextStyle(purposesAlwaysActiveStatusJson));
        }
    }

    /**
     * The confirm key here is confirmMyChoices, plural, unlike the preference center's
     * confirmMyChoice. The same button JSON cannot serve both sections under one name.
     */
    public final void addVendorListButtons(VendorListTheme vendorListTheme, JSONObject vendorListThemeJson) throws JSONException {
        if (vendorListThemeJson.has("buttons")) {
            JSONObject buttonsJson = vendorListThemeJson.getJSONObject("buttons");

            if (buttonsJson.has("backButtonColor")) {
                vendorListTheme.setBackButtonColor(buttonsJson.getString("backButtonColor"));
            }

            if (buttonsJson.has("confirmMyChoices")) {
                JSONObject confirmMyChoicesJson = buttonsJson.getJSONObject("confirmMyChoices");
                vendorListTheme.setConfirmMyChoicesButton(parseButtonStyle(confirmMyChoicesJson));
            }

            if (buttonsJson.has("applyFilter")) {
                JSONObject applyFilterJson = buttonsJson.getJSONObject("applyFilter");
                vendorListTheme.setApplyFilterButton(parseButtonStyle(applyFilterJson));
            }
        }
    }

    /**
     * Gives a ButtonTheme with only its color set. The close-button handlers may later add a style
     * to this same instance.
     */
    public static ButtonTheme createButtonTheme(String closeButtonColor) {
        ButtonTheme buttonTheme = new ButtonTheme();
        buttonTheme.setColor(closeButtonColor);
        return buttonTheme;
    }

    /**
     * Reads the font keys from the same flat object as the surrounding style, not from a nested
     * font object. It returns a FontStyle even when none of the four keys is present, so every
     * parsed style carries a font object.
     */
    public static FontStyle parseFont(JSONObject jsonObj) throws JSONException {
        FontStyle font = new FontStyle();

        if (jsonObj.has("fontName")) {
            font.setFontName(jsonObj.getString("fontName"));
        }

        if (jsonObj.has("fontSize")) {
            font.setFontSize(jsonObj.getString("fontSize"));
        }

        if (jsonObj.has("fontTextStyle")) {
            // fontTextStyle is read with getInt, so a value that cannot be read as a number throws
            // JSONException. fontSize, by contrast, is kept as a string.
            font.setFontTextStyle(jsonObj.getInt("fontTextStyle"));
        }

        if (jsonObj.has("typeFaceKey")) {
            font.setTypeFaceKey(jsonObj.getString("typeFaceKey"));
        }

        return font;
    }

    /**
     * Combines parseFont with five color and border keys from one flat object. For example,
     * {"fontSize":"14","borderWidth":"2"} gives a ButtonStyle with font size "14" and border width
     * "2", and leaves both colors, the border color and the radius unset.
     */
    public ButtonStyle parseButtonStyle(JSONObject jsonObj) throws JSONException {
        ButtonStyle buttonStyle = new ButtonStyle();

        buttonStyle.setFont(parseFont(jsonObj));

        if (jsonObj.has("backgroundColor"))
            buttonStyle.setBackgroundColor(jsonObj.getString("backgroundColor"));

        if (jsonObj.has("textColor"))
            buttonStyle.setTextColor(jsonObj.getString("textColor"));

        if (jsonObj.has("borderColor"))
            buttonStyle.setBorderColor(jsonObj.getString("borderColor"));

        if (jsonObj.has("borderWidth"))
            buttonStyle.setBorderWidth(jsonObj.getString("borderWidth"));

        if (jsonObj.has("borderRadius"))
            buttonStyle.setBorderRadius(jsonObj.getString("borderRadius"));

        return buttonStyle;
    }

    /**
     * A link is styled exactly like aligned text: font, textAlignment and textColor, wrapped in a
     * LinkTheme.
     */
    public final LinkTheme parseLink(JSONObject jsonObj) throws JSONException {
        LinkTheme linkTheme = new LinkTheme();
        linkTheme.setTextStyle(parseAlignedTextStyle(jsonObj));
        return linkTheme;
    }

    /**
     * Reads only its argument. It covers the flat color keys and the logo flag, and
     * buildPreferenceCenterTheme adds the nested summary, buttons and links afterwards.
     */
    public static PreferenceCenterTheme parsePreferenceCenterTheme(JSONObject preferenceCenterJson) throws JSONException {
        PreferenceCenterTheme preferenceCenterTheme = new PreferenceCenterTheme();

        if (preferenceCenterJson.has("backgroundColor")) {
            preferenceCenterTheme.setBackgroundColor(preferenceCenterJson.getString("backgroundColor"));
        }

        if (preferenceCenterJson.has("lineBreakColor")) {
            preferenceCenterTheme.setLineBreakColor(preferenceCenterJson.getString("lineBreakColor"));
        }

        if (preferenceCenterJson.has("toggleThumbColorOn")) {
            preferenceCenterTheme.setToggleThumbColorOn(preferenceCenterJson.getString("toggleThumbColorOn"));
        }

        if (preferenceCenterJson.has("toggleThumbColorOff")) {
            preferenceCenterTheme.setToggleThumbColorOff(preferenceCenterJson.getString("toggleThumbColorOff"));
        }

        if (preferenceCenterJson.has("toggleTrackColor")) {
            preferenceCenterTheme.setToggleTrackColor(preferenceCenterJson.getString("toggleTrackColor"));
        }

        if (preferenceCenterJson.has("rightChevronColor")) {
            preferenceCenterTheme.setRightChevronColor(preferenceCenterJson.getString("rightChevronColor"));
        }

        // A LogoConfig is created only when showLogoOnPC exists. Its boolean is turned into the
        // string "true" or "false" with String.valueOf before being stored.
        if (preferenceCenterJson.has("showLogoOnPC")) {
            LogoConfig logoConfig = new LogoConfig();
            logoConfig.setShowLogo(String.valueOf(preferenceCenterJson.getBoolean("showLogoOnPC")));
            preferenceCenterTheme.setLogoConfig(logoConfig);
        }

        return preferenceCenterTheme;
    }

    /**
     * Covers the flat color keys and the search bar. buildSdkListTheme then adds summary,
     * allowAllToggleText and filterList to the returned object.
     */
    public static SdkListTheme parseSdkListTheme(JSONObject sdkListThemeJson) throws JSONException {
        SdkListTheme sdkListTheme = new SdkListTheme();

        if (sdkListThemeJson.has("backgroundColor")) {
            sdkListTheme.setBackgroundColor(sdkListThemeJson.getString("backgroundColor"));
        }

        if (sdkListThemeJson.has("lineBreakColor")) {
            sdkListTheme.setLineBreakColor(sdkListThemeJson.getString("lineBreakColor"));
        }

        if (sdkListThemeJson.has("filterOnColor")) {
            sdkListTheme.setFilterOnColor(sdkListThemeJson.getString("filterOnColor"));
        }

        if (sdkListThemeJson.has("filterOffColor")) {
            sdkListTheme.setFilterOffColor(sdkListThemeJson.getString("filterOffColor"));
        }

        if (sdkListThemeJson.has("searchBar")) {
            sdkListTheme.setSearchBar(parseSearchBar(sdkListThemeJson.getJSONObject("searchBar")));
        }

        return sdkListTheme;
    }

    /**
     * Each of the eight keys is optional, and any that is missing leaves its setter uncalled. All
     * values, border width and radius included, are kept as strings.
     */
    public static SearchBarStyle parseSearchBar(JSONObject searchBarJson) throws JSONException {
        SearchBarStyle searchBarStyle = new SearchBarStyle();

        if (searchBarJson.has("backgroundColor"))
            searchBarStyle.setBackgroundColor(searchBarJson.getString("backgroundColor"));

        if (searchBarJson.has("textColor"))
            searchBarStyle.setTextColor(searchBarJson.getString("textColor"));

        if (searchBarJson.has("placeholderTextColor"))
            searchBarStyle.setPlaceholderTextColor(searchBarJson.getString("placeholderTextColor"));

        if (searchBarJson.has("iconColor"))
            searchBarStyle.setIconColor(searchBarJson.getString("iconColor"));

        if (searchBarJson.has("clearButtonColor"))
            searchBarStyle.setClearButtonColor(searchBarJson.getString("clearButtonColor"));

        if (searchBarJson.has("borderColor"))
            searchBarStyle.setBorderColor(searchBarJson.getString("borderColor"));

        if (searchBarJson.has("borderWidth"))
            searchBarStyle.setBorderWidth(searchBarJson.getString("borderWidth"));

        if (searchBarJson.has("borderRadius"))
            searchBarStyle.setBorderRadius(searchBarJson.getString("borderRadius"));

        return searchBarStyle;
    }

    /**
     * Differs from parseTextStyle only in also reading textAlignment, and it uses no instance
     * state. For example, {"textAlignment":"center","textColor":"#333333"} yields alignment
     * "center", that color, and a FontStyle with no fields set.
     */
    public TextStyle parseAlignedTextStyle(JSONObject jsonObj) throws JSONException {
        TextStyle textStyle = new TextStyle();

        textStyle.setFont(parseFont(jsonObj));

        if (jsonObj.has("textAlignment"))
            textStyle.setTextAlignment(jsonObj.getString("textAlignment"));

        if (jsonObj.has("textColor"))
            textStyle.setTextColor(jsonObj.getString("textColor"));

        return textStyle;
    }

    /**
     * Used for the page header, where alignment is not read.
     */
    public static TextStyle parseTextStyle(JSONObject jsonObj) throws JSONException {
        TextStyle textStyle = new TextStyle();

        textStyle.setFont(parseFont(jsonObj));

        if (jsonObj.has("textColor"))
            textStyle.setTextColor(jsonObj.getString("textColor"));

        return textStyle;
    }

    /**
     * Returns null when UIConfig or bannerTheme is missing. A bannerTheme value that is not a JSON
     * object throws JSONException instead.
     */
    public JSONObject getBannerThemeJson() throws JSONException {
        JSONObject bannerThemeJson = null;
        JSONObject uiConfigJson = getUiConfig();
        if (uiConfigJson != null) {
            String jsonKey = "bannerTheme";
            if (uiConfigJson.has(jsonKey)) {
                bannerThemeJson = uiConfigJson.getJSONObject(jsonKey);
            }
        }
        return bannerThemeJson;
    }

    /**
     * Returns null when UIConfig or globalTheme is missing. A value that is not an object throws
     * JSONException.
     */
    public JSONObject getGlobalThemeJson() throws JSONException {
        JSONObject globalThemeJson = null;
        JSONObject uiConfigJson = getUiConfig();
        if (uiConfigJson != null) {
            String jsonKey = "globalTheme";
            if (uiConfigJson.has(jsonKey)) {
                globalThemeJson = uiConfigJson.getJSONObject(jsonKey);
            }
        }

        return globalThemeJson;
    }

    /**
     * Called by buildPageHeader and buildVendorListTheme. Returns null when UIConfig or pageHeader
     * is missing.
     */
    public JSONObject getPageHeaderJson() throws JSONException {
        JSONObject pageHeaderJson = null;
        JSONObject uiConfigJson = getUiConfig();
        if (uiConfigJson != null) {
            String jsonKey = "pageHeader";
            if (uiConfigJson.has(jsonKey)) {
                pageHeaderJson = uiConfigJson.getJSONObject(jsonKey);
            }
        }
        return pageHeaderJson;
    }

    public JSONObject getPermissionConsentThemeJson() throws JSONException {
        JSONObject permissionConsentThemeJson = null;
        JSONObject uiConfigJson = getUiConfig();
        if (uiConfigJson != null) {
            String jsonKey = "permissionConsentTheme";
            if (uiConfigJson.has(jsonKey)) {
                permissionConsentThemeJson = uiConfigJson.getJSONObject(jsonKey);
            }
        }
        return permissionConsentThemeJson;
    }

    /**
     * Returns null when UIConfig or preferenceCenterTheme is missing. A value that is not an
     * object throws JSONException.
     */
    public JSONObject getPreferenceCenterThemeJson() throws JSONException {
        JSONObject preferenceCenterThemeJson = null;
        JSONObject uiConfigJson = getUiConfig();
        if (uiConfigJson != null) {
            String jsonKey = "preferenceCenterTheme";
            if (uiConfigJson.has(jsonKey)) {
                preferenceCenterThemeJson = uiConfigJson.getJSONObject(jsonKey);
            }
        }

        return preferenceCenterThemeJson;
    }

    /**
     * Returns null when UIConfig or purposeDetailsTheme is missing.
     */
    public JSONObject getPurposeDetailsThemeJson() throws JSONException {
        JSONObject purposeDetailsThemeJson = null;
        JSONObject uiConfigJson = getUiConfig();
        if (uiConfigJson != null) {
            String jsonKey = "purposeDetailsTheme";
            if (uiConfigJson.has(jsonKey)) {
                purposeDetailsThemeJson = uiConfigJson.getJSONObject(jsonKey);
            }
        }

        return purposeDetailsThemeJson;
    }

    /**
     * Returns null when UIConfig or sdkListTheme is missing.
     */
    public JSONObject getSdkListThemeJson() throws JSONException {
        JSONObject sdkListThemeJson = null;
        JSONObject uiConfigJson = getUiConfig();
        if (uiConfigJson != null) {
            String jsonKey = "sdkListTheme";
            if (uiConfigJson.has(jsonKey)) {
                sdkListThemeJson = uiConfigJson.getJSONObject(jsonKey);
            }
        }
        return sdkListThemeJson;
    }

    /**
     * Every section getter goes through here and reads the field again on each call, with nothing
     * cached. Section keys must sit under UIConfig: a root such as {"bannerTheme":{}} makes this
     * return null, so every builder returns null. A UIConfig value that is not an object throws
     * JSONException, and the exception leaves whichever build method asked.
     */
    public JSONObject getUiConfig() throws JSONException {
        JSONObject uiConfigJson = null;
        if (uiConfig.has("UIConfig")) {
            uiConfigJson = uiConfig.getJSONObject("UIConfig");
        }
        return uiConfigJson;
    }

    /**
     * Returns null when UIConfig or vendorDetailsTheme is missing.
     */
    public JSONObject getVendorDetailsThemeJson() throws JSONException {
        JSONObject vendorDetailsThemeJson = null;
        JSONObject uiConfigJson = getUiConfig();
        if (uiConfigJson != null) {
            String jsonKey = "vendorDetailsTheme";
            if (uiConfigJson.has(jsonKey)) {
                vendorDetailsThemeJson = uiConfigJson.getJSONObject(jsonKey);
            }
        }
        return vendorDetailsThemeJson;
    }

    /**
     * Used by both buildVendorListTheme and buildSdkListTheme. Returns null when UIConfig or
     * vendorListTheme is missing.
     */
    public JSONObject getVendorListThemeJson() throws JSONException {
        JSONObject vendorListThemeJson = null;
        JSONObject uiConfigJson = getUiConfig();
        if (uiConfigJson != null) {
            String jsonKey = "vendorListTheme";
            if (uiConfigJson.has(jsonKey)) {
                vendorListThemeJson = uiConfigJson.getJSONObject(jsonKey);
            }
        }
        return vendorListThemeJson;
    }
}
