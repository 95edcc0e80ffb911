/*
 * Forwards app events to the Segment Android analytics client, one public method per event. Each
 * method calls analytics.track with three arguments: a fixed event-name literal, the passed event
 * object's a() in the properties slot (or a newly built empty Properties for the methods that take
 * no argument), and the result of ListUtils2.buildOptions(). The only state the methods share is
 * the analytics field, which create(Context) or the constructor sets and which must be non-null
 * before any track method runs. No method returns a value, filters events or checks its input
 * itself, so a null event object fails with a NullPointerException when a() is called on it.
 */
package unnamed;

import android.content.Context;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.generated.AccessManagementBoardViewed;
import com.segment.generated.AccessManagementDeleteCanceled;
import com.segment.generated.AccessManagementDeleteComplete;
import com.segment.generated.AccessManagementDeleteStarted;
import com.segment.generated.AccessManagementDenialCanceled;
import com.segment.generated.AccessManagementDenialComplete;
import com.segment.generated.AccessManagementDenialStarted;
import com.segment.generated.AccessManagementUserRequestApproved;
import com.segment.generated.AccordionExpansion;
import com.segment.generated.AccountDeleted;
import com.segment.generated.AccountSwitcher;
import com.segment.generated.AddAllProducts;
import com.segment.generated.AlertDisplayed;
import com.segment.generated.BackClicked;
import com.segment.generated.BankTransferCodeViewed;
import com.segment.generated.BankWebviewRequestFailed;
import com.segment.generated.BeesLogoClicked;
import com.segment.generated.BillPaymentPdfDownloaded;
import com.segment.generated.BrandClicked;
import com.segment.generated.BrandListViewed;
import com.segment.generated.BrandSectionClicked;
import com.segment.generated.BrandSectionViewed;
import com.segment.generated.BreadcrumbInteraction;
import com.segment.generated.BrowseDialogOpened;
import com.segment.generated.ButtonClicked;
import com.segment.generated.CameraOpened;
import com.segment.generated.CardClicked;
import com.segment.generated.CardViewed;
import com.segment.generated.CarouselInteraction;
import com.segment.generated.CartOverviewViewed;
import com.segment.generated.CartViewed;
import com.segment.generated.CategoriesCarouselModuleViewed;
import com.segment.generated.CategoriesCarouselTileClicked;
import com.segment.generated.CategoriesPageTileClicked;
import com.segment.generated.ChallengeAccepted;
import com.segment.generated.ChallengeCardClicked;
import com.segment.generated.ChallengeCardViewed;
import com.segment.generated.ChallengeDetailsViewed;
import com.segment.generated.ChallengeSubmissionFailed;
import com.segment.generated.ChallengeSubmissionSuccessful;
import com.segment.generated.ChallengeSubmitted;
import com.segment.generated.CheckboxInteraction;
import com.segment.generated.CheckoutBenefitsClicked;
import com.segment.generated.CheckoutBenefitsViewed;
import com.segment.generated.CheckoutDeliveryDateConfirmed;
import com.segment.generated.CheckoutDeliveryDateSelected;
import com.segment.generated.CheckoutDeliveryDateStarted;
import com.segment.generated.CheckoutDeliveryDateUpdated;
import com.segment.generated.CheckoutDeliveryDateViewed;
import com.segment.generated.CheckoutInstitutionalClicked;
import com.segment.generated.CheckoutInstitutionalViewed;
import com.segment.generated.CheckoutStarted;
import com.segment.generated.CleanCartAlertDisplayed;
import com.segment.generated.ClientRegistrationError;
import com.segment.generated.ClientRegistrationStarted;
import com.segment.generated.ClientRegistrationStepCompleted;
import com.segment.generated.ClientRegistrationSubmissionSuccessful;
import com.segment.generated.ClientRegistrationSubmitted;
import com.segment.generated.CollectionClicked;
import com.segment.generated.CollectionViewed;
import com.segment.generated.ConnectionFailed;
import com.segment.generated.CreditSellerOptionsChange;
import com.segment.generated.CreditSellerOptionsInteraction;
import com.segment.generated.CreditSellerSelectionClicked;
import com.segment.generated.CreditSellerSelectionViewed;
import com.segment.generated.CreditSellerSummaryViewed;
import com.segment.generated.CreditSellerTerms;
import com.segment.generated.CreditStatementDownloaded;
import com.segment.generated.DeleteAccountError;
import com.segment.generated.DeliveryDateEditCancel;
import com.segment.generated.DeliveryDateEditStarted;
import com.segment.generated.DeliveryDateEditSubmitted;
import com.segment.generated.DeliveryDateViewed;
import com.segment.generated.DeliveryInstructionsAdded;
import com.segment.generated.DeliveryRatingModalViewed;
import com.segment.generated.DeliveryRatingSubmissionCompleted;
import com.segment.generated.DeliveryRatingSubmissionFailed;
import com.segment.generated.DeliveryRatingSubmitted;
import com.segment.generated.DetailsPageViewed;
import com.segment.generated.DragAndDrop;
import com.segment.generated.EmptyQuantityInteraction;
import com.segment.generated.EntityButtonSelected;
import com.segment.generated.EntityButtonViewed;
import com.segment.generated.EntityConfirmationButtonSelected;
import com.segment.generated.EntityListExited;
import com.segment.generated.EntityListViewFailed;
import com.segment.generated.EntityListViewed;
import com.segment.generated.EntityNotListedButtonSelected;
import com.segment.generated.EntityOptionSelected;
import com.segment.generated.ExperimentViewed;
import com.segment.generated.ExportInvoiceClicked;
import com.segment.generated.ExportInvoiceFailed;
import com.segment.generated.FileAttached;
import com.segment.generated.FileRemoved;
import com.segment.generated.FileUploaded;
import com.segment.generated.FilterClicked;
import com.segment.generated.ForgotPasswordCompleted;
import com.segment.generated.GpsAccessRequestAnswered;
import com.segment.generated.GpsLocationEnabledSucessfull;
import com.segment.generated.HelpArticlesCenterViewed;
import com.segment.generated.HomepageBannerClicked;
import com.segment.generated.HomepageBannerViewed;
import com.segment.generated.HomepageRegisterToBuyStarted;
import com.segment.generated.HomepageRegisterToBuyViewed;
import com.segment.generated.InAppRatingPopUpLoadFailed;
import com.segment.generated.InAppRatingPopUpViewed;
import com.segment.generated.InvoiceDetailsViewed;
import com.segment.generated.InvoiceListViewed;
import com.segment.generated.ItemsQuantityEditCancel;
import com.segment.generated.ItemsQuantityEditStarted;
import com.segment.generated.ItemsQuantityEditSubmitted;
import com.segment.generated.LinkClicked;
import com.segment.generated.ListSorted;
import com.segment.generated.ListViewFiltered;
import com.segment.generated.MainCategoryTileClicked;
import com.segment.generated.MainCategoryTileViewed;
import com.segment.generated.MenuInteraction;
import com.segment.generated.MissingEmailRegistrationCanceled;
import com.segment.generated.MissingEmailRegistrationStarted;
import com.segment.generated.ModuleExecution;
import com.segment.generated.MoreInformationClicked;
import com.segment.generated.MoreInformationClosed;
import com.segment.generated.MoreInformationViewed;
import com.segment.generated.MyAccountBenefitsClicked;
import com.segment.generated.MyAccountBenefitsViewed;
import com.segment.generated.MyAccountHubViewed;
import com.segment.generated.MyAccountInstitutionalClicked;
import com.segment.generated.MyAccountInstitutionalViewed;
import com.segment.generated.MyAccountOptionSelected;
import com.segment.generated.MyAccountShortcutSelected;
import com.segment.generated.NcrDocumentUploadingFailed;
import com.segment.generated.NcrEditAddressClicked;
import com.segment.generated.NcrMapInteraction;
import com.segment.generated.NoEntityCustomer;
import com.segment.generated.OfficialProofOfPurchaseDownloaded;
import com.segment.generated.OnboardingCancelled;
import com.segment.generated.OnboardingCompleted;
import com.segment.generated.OnboardingError;
import com.segment.generated.OnboardingStarted;
import com.segment.generated.OnboardingSubmitted;
import com.segment.generated.OnboardingTutorialCompleted;
import com.segment.generated.OnboardingTutorialStarted;
import com.segment.generated.OnboardingTutorialStepCompleted;
import com.segment.generated.OrderCancellationRequested;
import com.segment.generated.OrderCompleted;
import com.segment.generated.OrderDetailsViewed;
import com.segment.generated.OrderEditTriggered;
import com.segment.generated.OrderHistoryViewed;
import com.segment.generated.OrderSubmitted;
import com.segment.generated.OrderSummaryViewed;
import com.segment.generated.OutOfStockReplacement;
import com.segment.generated.PageViewed;
import com.segment.generated.ParListAdded;
import com.segment.generated.ParListSelected;
import com.segment.generated.PartnerStoreCardClicked;
import com.segment.generated.PartnerStoreCardViewed;
import com.segment.generated.PartnerStoreSwitched;
import com.segment.generated.PayAllInvoices;
import com.segment.generated.PaymentGatewayWebviewCanceled;
import com.segment.generated.PaymentGatewayWebviewRequestFailed;
import com.segment.generated.PaymentGatewayWebviewStarted;
import com.segment.generated.PaymentMethodConfirmed;
import com.segment.generated.PaymentMethodSelected;
import com.segment.generated.PaymentMethodStarted;
import com.segment.generated.PaymentMethodUpdated;
import com.segment.generated.PaymentMethodViewed;
import com.segment.generated.PendingApprovalScreenViewed;
import com.segment.generated.PersonalInformationUpdateCompleted;
import com.segment.generated.PhotoLibraryOpened;
import com.segment.generated.PickUpDateConfirmed;
import com.segment.generated.PickUpDateSelected;
import com.segment.generated.PickUpDateStarted;
import com.segment.generated.PickUpDateUpdated;
import com.segment.generated.PickUpDateViewed;
import com.segment.generated.PlatformExperienceSwitched;
import com.segment.generated.PreOnboardingValidationError;
import com.segment.generated.PreOnboardingValidationStarted;
import com.segment.generated.PreOnboardingValidationSubmitted;
import com.segment.generated.PreviewCardViewed;
import com.segment.generated.PrintInvoiceClicked;
import com.segment.generated.PrivacyPolicyAndTCsCompleted;
import com.segment.generated.ProductAdded;
import com.segment.generated.ProductListFiltered;
import com.segment.generated.ProductListViewed;
import com.segment.generated.ProductQuantityEdited;
import com.segment.generated.ProductRemoved;
import com.segment.generated.ProductsSearchStarted;
import com.segment.generated.ProductsSearched;
import com.segment.generated.PromotionCodeAdded;
import com.segment.generated.PromotionCodeRemoved;
import com.segment.generated.PromotionViewed;
import com.segment.generated.QuantityInteraction;
import com.segment.generated.RadioButtonInteraction;
import com.segment.generated.RedemptionCardClicked;
import com.segment.generated.RedemptionCardViewed;
import com.segment.generated.RegistrationCompleted;
import com.segment.generated.RemoveAllProducts;
import com.segment.generated.RemoveAllProductsCancelled;
import com.segment.generated.RemoveAllProductsOpened;
import com.segment.generated.RewardsAlertDisplayed;
import com.segment.generated.RewardsChallengeListViewed;
import com.segment.generated.RewardsHubViewed;
import com.segment.generated.RewardsRedemptionListViewed;
import com.segment.generated.SearchCategoryTilesClicked;
import com.segment.generated.SearchCategoryTilesViewed;
import com.segment.generated.ServiceRatingLoadFailed;
import com.segment.generated.ServiceRatingModalViewed;
import com.segment.generated.ServiceRatingSubmissionCompleted;
import com.segment.generated.ServiceRatingSubmissionFailed;
import com.segment.generated.ServiceRatingSubmitted;
import com.segment.generated.ServicesCenterOptionSelected;
import com.segment.generated.ServicesCenterViewed;
import com.segment.generated.SettingsFeatureSelected;
import com.segment.generated.ShowAllCategoriesClicked;
import com.segment.generated.ShowMoreButton;
import com.segment.generated.SocialMediaLoginFailed;
import com.segment.generated.SocialMediaOpened;
import com.segment.generated.SocialMediaSectionDisplayed;
import com.segment.generated.SortClicked;
import com.segment.generated.StorefrontBackIconClicked;
import com.segment.generated.SuggestedAddressSelected;
import com.segment.generated.SupportContactChannelSelected;
import com.segment.generated.SupportContactChannelsViewed;
import com.segment.generated.SupportFeatureSelected;
import com.segment.generated.SupportHubCalled;
import com.segment.generated.SupportHubViewed;
import com.segment.generated.SwitchAccountSurveyAnswered;
import com.segment.generated.SwitchAccountSurveyViewed;
import com.segment.generated.SwitchCountryButtonClicked;
import com.segment.generated.SwitchLanguageCompleted;
import com.segment.generated.TicketCategoryLoadingFailed;
import com.segment.generated.TicketCategorySelected;
import com.segment.generated.TicketCategorySelectionCompleted;
import com.segment.generated.TicketCategorySelectionFailed;
import com.segment.generated.TicketCategorySelectionStarted;
import com.segment.generated.TicketCommentLinkClicked;
import com.segment.generated.TicketCommentSubmissionCompleted;
import com.segment.generated.TicketCommentSubmissionFailed;
import com.segment.generated.TicketCommentSubmitted;
import com.segment.generated.TicketDetailsViewed;
import com.segment.generated.TicketFieldFilled;
import com.segment.generated.TicketHistoryViewed;
import com.segment.generated.TicketRequestStarted;
import com.segment.generated.TicketSubcategoryLoadingFailed;
import com.segment.generated.TicketSubcategorySelected;
import com.segment.generated.TicketSubcategorySelectionCompleted;
import com.segment.generated.TicketSubcategorySelectionFailed;
import com.segment.generated.TicketSubcategorySelectionStarted;
import com.segment.generated.TicketSubmissionCompleted;
import com.segment.generated.TicketSubmissionFailed;
import com.segment.generated.TicketSubmitted;
import com.segment.generated.ToggleInteraction;
import com.segment.generated.UseMyLocationClicked;
import com.segment.generated.UseMyLocationContinued;
import com.segment.generated.VariantSwitched;
import com.segment.generated.VendorSelected;
import com.segment.generated.VendorSelectionScreenCancelled;
import com.segment.generated.VendorSelectionScreenViewed;

/**
 * Holds no per-event state, so one instance can serve every screen that reports events; the only
 * thing that varies between methods is the name literal and the argument type.
 */
public class AnalyticsTracker8 {
    /**
     * Client that receives every track call below. The field is public and not final, so code
     * holding the tracker can replace it and each later call goes to the new client; if it is
     * null, every method throws NullPointerException at the track call.
     */
    public Analytics analytics;

    /**
     * Factory that gets the client through Analytics.with(context), the library's shared instance
     * for the app, so trackers made this way all report through the same configured client rather
     * than each owning one.
     */
    public static AnalyticsTracker8 create(Context context) {
        return (new AnalyticsTracker8(Analytics.with(context)));
    }

    /**
     * Takes the client directly, so a caller or test can pass its own configured or fake
     * Analytics; the reference is stored as given, with no null check.
     */
    public AnalyticsTracker8(Analytics analytics) {
        this.analytics = analytics;
    }

    /**
     * The pattern every event-object method follows: the literal is the event name Segment records
     * and groups reports by, so the literal, not the method name, is what dashboards see, and
     * changing a literal starts a separate event under the new name. The argument must be non-null
     * because a() is called on it.
     */
    public void trackBrowseDialogOpened(BrowseDialogOpened browseDialogOpened) {
        analytics.track("Browse Dialog Opened", browseDialogOpened.a(), ListUtils2.buildOptions());
    }

    /**
     * Adds nothing to the payload beyond the name, the argument's a() and the shared options;
     * anything else the event should carry must come through the DeliveryInstructionsAdded object.
     */
    public void trackDeliveryInstructionsAdded(DeliveryInstructionsAdded deliveryInstructionsAdded) {
        analytics.track("Delivery Instructions Added", deliveryInstructionsAdded.a(), ListUtils2.buildOptions());
    }

    /**
     * Pairs with the "My Account Benefits Clicked" event further down; the two names differ only
     * in the last word, which lets a report compare views with clicks.
     */
    public void trackMyAccountBenefitsViewed(MyAccountBenefitsViewed myAccountBenefitsViewed) {
        analytics.track("My Account Benefits Viewed", myAccountBenefitsViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Error step of the "Pre Onboarding Validation" sequence whose Started and Submitted events
     * follow; all three share that prefix, so listing events by name keeps them together.
     */
    public void trackPreOnboardingValidationError(PreOnboardingValidationError preOnboardingValidationError) {
        analytics.track("Pre Onboarding Validation Error", preOnboardingValidationError.a(), ListUtils2.buildOptions());
    }

    /**
     * Viewed half of the account-switch survey; "Switch Account Survey Answered" at the end of the
     * class is the other half, and both take their own event type.
     */
    public void trackSwitchAccountSurveyViewed(SwitchAccountSurveyViewed switchAccountSurveyViewed) {
        analytics.track("Switch Account Survey Viewed", switchAccountSurveyViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Generic name shared by any button that reports through here; since the name is constant, one
     * button can be told apart from another only by what the ButtonClicked object's a() supplies.
     */
    public void trackButtonClicked(ButtonClicked buttonClicked) {
        analytics.track("Button Clicked", buttonClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * First event of the delivery rating sequence; "Delivery Rating Submitted", "Delivery Rating
     * Submission Completed" and "Delivery Rating Submission Failed" below carry the later steps,
     * each with its own event type.
     */
    public void trackDeliveryRatingModalViewed(DeliveryRatingModalViewed deliveryRatingModalViewed) {
        analytics.track("Delivery Rating Modal Viewed", deliveryRatingModalViewed.a(), ListUtils2.buildOptions());
    }

    public void trackMyAccountHubViewed(MyAccountHubViewed myAccountHubViewed) {
        analytics.track("My Account Hub Viewed", myAccountHubViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of the pre-onboarding validation sequence; "Pre Onboarding Validation Submitted" and
     * "Pre Onboarding Validation Error" are sent by the neighbouring methods.
     */
    public void trackPreOnboardingValidationStarted(PreOnboardingValidationStarted preOnboardingValidationStarted) {
        analytics.track("Pre Onboarding Validation Started", preOnboardingValidationStarted.a(), ListUtils2.buildOptions());
    }

    public void trackSwitchCountryButtonClicked(SwitchCountryButtonClicked switchCountryButtonClicked) {
        analytics.track("Switch Country Button Clicked\u200b", switchCountryButtonClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Counterpart of "Photo Library Opened" further down; the two names keep camera capture and
     * library picking apart as separate events.
     */
    public void trackCameraOpened(CameraOpened cameraOpened) {
        analytics.track("Camera Opened", cameraOpened.a(), ListUtils2.buildOptions());
    }

    /**
     * Success outcome that follows "Delivery Rating Submitted"; the failure outcome is sent by
     * trackDeliveryRatingSubmissionFailed.
     */
    public void trackDeliveryRatingSubmissionCompleted(DeliveryRatingSubmissionCompleted deliveryRatingSubmissionCompleted) {
        analytics.track("Delivery Rating Submission Completed", deliveryRatingSubmissionCompleted.a(), ListUtils2.buildOptions());
    }

    public void trackMyAccountInstitutionalClicked(MyAccountInstitutionalClicked myAccountInstitutionalClicked) {
        analytics.track("My Account Institutional Clicked", myAccountInstitutionalClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Middle step between "Pre Onboarding Validation Started" and the error event; nothing here
     * enforces that order, the caller decides when each one fires.
     */
    public void trackPreOnboardingValidationSubmitted(PreOnboardingValidationSubmitted preOnboardingValidationSubmitted) {
        analytics.track("Pre Onboarding Validation Submitted", preOnboardingValidationSubmitted.a(), ListUtils2.buildOptions());
    }

    public void trackSwitchLanguageCompleted(SwitchLanguageCompleted switchLanguageCompleted) {
        analytics.track("Switch Language Completed", switchLanguageCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * Clicked half of the generic card pair; "Card Viewed" uses the same wording with "Viewed",
     * and neither name says which card, so that has to come from the event object.
     */
    public void trackCardClicked(CardClicked cardClicked) {
        analytics.track("Card Clicked", cardClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Failure outcome of a delivery rating submission; it goes through the same track call as the
     * success event, so only the name tells them apart in reports.
     */
    public void trackDeliveryRatingSubmissionFailed(DeliveryRatingSubmissionFailed deliveryRatingSubmissionFailed) {
        analytics.track("Delivery Rating Submission Failed", deliveryRatingSubmissionFailed.a(), ListUtils2.buildOptions());
    }

    public void trackMyAccountInstitutionalViewed(MyAccountInstitutionalViewed myAccountInstitutionalViewed) {
        analytics.track("My Account Institutional Viewed", myAccountInstitutionalViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Distinct from both "Card Viewed" and "Challenge Card Viewed"; each card kind has its own
     * literal, so picking the wrong method files the event under a different name.
     */
    public void trackPreviewCardViewed(PreviewCardViewed previewCardViewed) {
        analytics.track("Preview Card Viewed", previewCardViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Failure while loading ticket categories, separate from "Ticket Category Selection Failed"
     * further down; the loading and selection failures are reported under different names.
     */
    public void trackTicketCategoryLoadingFailed(TicketCategoryLoadingFailed ticketCategoryLoadingFailed) {
        analytics.track("Ticket Category Loading Failed", ticketCategoryLoadingFailed.a(), ListUtils2.buildOptions());
    }

    public void trackCardViewed(CardViewed cardViewed) {
        analytics.track("Card Viewed", cardViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Submission step of the delivery rating sequence, sent before its Completed or Failed
     * outcome; the tracker itself keeps no record of which steps have fired.
     */
    public void trackDeliveryRatingSubmitted(DeliveryRatingSubmitted deliveryRatingSubmitted) {
        analytics.track("Delivery Rating Submitted", deliveryRatingSubmitted.a(), ListUtils2.buildOptions());
    }

    /**
     * One of several My Account events; this one and "My Account Shortcut Selected" both use
     * "Selected", while the benefits and institutional events use "Viewed" and "Clicked".
     */
    public void trackMyAccountOptionSelected(MyAccountOptionSelected myAccountOptionSelected) {
        analytics.track("My Account Option Selected", myAccountOptionSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Print action on an invoice; export actions use the separate "Export Invoice Clicked" and
     * "Export Invoice Failed" names.
     */
    public void trackPrintInvoiceClicked(PrintInvoiceClicked printInvoiceClicked) {
        analytics.track("Print Invoice Clicked", printInvoiceClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Single category pick within the ticket category flow, separate from the "Ticket Category
     * Selection Started", "Completed" and "Failed" events around it.
     */
    public void trackTicketCategorySelected(TicketCategorySelected ticketCategorySelected) {
        analytics.track("Ticket Category Selected", ticketCategorySelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Generic carousel event; the carousels on the categories module have their own "Categories
     * Carousel" names, so the two are counted separately.
     */
    public void trackCarouselInteraction(CarouselInteraction carouselInteraction) {
        analytics.track("Carousel Interaction", carouselInteraction.a(), ListUtils2.buildOptions());
    }

    public void trackDetailsPageViewed(DetailsPageViewed detailsPageViewed) {
        analytics.track("Details Page Viewed", detailsPageViewed.a(), ListUtils2.buildOptions());
    }

    public void trackMyAccountShortcutSelected(MyAccountShortcutSelected myAccountShortcutSelected) {
        analytics.track("My Account Shortcut Selected", myAccountShortcutSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * The literal spells "and" in lower case and contains an ampersand, unlike the method name;
     * any query must copy it character for character.
     */
    public void trackPrivacyPolicyAndTCsCompleted(PrivacyPolicyAndTCsCompleted privacyPolicyAndTCsCompleted) {
        analytics.track("Privacy Policy and T&Cs Completed", privacyPolicyAndTCsCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * Completed step of ticket category selection; "Started" and "Failed" siblings are sent by
     * trackTicketCategorySelectionStarted and trackTicketCategorySelectionFailed.
     */
    public void trackTicketCategorySelectionCompleted(TicketCategorySelectionCompleted ticketCategorySelectionCompleted) {
        analytics.track("Ticket Category Selection Completed", ticketCategorySelectionCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * "Cart Overview Viewed" and "Cart Viewed" further down are two different names; which screen
     * maps to which is decided by the callers, not here.
     */
    public void trackCartOverviewViewed(CartOverviewViewed cartOverviewViewed) {
        analytics.track("Cart Overview Viewed", cartOverviewViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Lower-case "and" in the literal, as in the privacy-policy event; method names capitalise
     * every word, so the literal cannot be rebuilt from the method name.
     */
    public void trackDragAndDrop(DragAndDrop dragAndDrop) {
        analytics.track("Drag and Drop", dragAndDrop.a(), ListUtils2.buildOptions());
    }

    /**
     * The literal writes "NCR" in capitals while the method and type names use "Ncr"; the other
     * NCR events below follow the same casing.
     */
    public void trackNcrDocumentUploadingFailed(NcrDocumentUploadingFailed ncrDocumentUploadingFailed) {
        analytics.track("NCR Document Uploading Failed", ncrDocumentUploadingFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Add half of the product pair; "Product Removed" and "Product Quantity Edited" cover the
     * other cart changes under their own names.
     */
    public void trackProductAdded(ProductAdded productAdded) {
        analytics.track("Product Added", productAdded.a(), ListUtils2.buildOptions());
    }

    /**
     * Failure outcome of ticket category selection, distinct from the loading failure event above.
     */
    public void trackTicketCategorySelectionFailed(TicketCategorySelectionFailed ticketCategorySelectionFailed) {
        analytics.track("Ticket Category Selection Failed", ticketCategorySelectionFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Full cart view, as opposed to "Cart Overview Viewed"; each screen must call its own method
     * for the counts to stay apart.
     */
    public void trackCartViewed(CartViewed cartViewed) {
        analytics.track("Cart Viewed", cartViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Separate name from "Quantity Interaction" further down; an interaction with an empty
     * quantity field goes here, not there, only if the caller picks this method.
     */
    public void trackEmptyQuantityInteraction(EmptyQuantityInteraction emptyQuantityInteraction) {
        analytics.track("Empty Quantity Interaction", emptyQuantityInteraction.a(), ListUtils2.buildOptions());
    }

    public void trackNcrEditAddressClicked(NcrEditAddressClicked ncrEditAddressClicked) {
        analytics.track("NCR Edit Address Clicked", ncrEditAddressClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Filtering of a product list; "List View Filtered" further down is a different event name
     * even though the wording is close.
     */
    public void trackProductListFiltered(ProductListFiltered productListFiltered) {
        analytics.track("Product List Filtered", productListFiltered.a(), ListUtils2.buildOptions());
    }

    /**
     * First step of the ticket category selection sequence, before "Completed" or "Failed".
     */
    public void trackTicketCategorySelectionStarted(TicketCategorySelectionStarted ticketCategorySelectionStarted) {
        analytics.track("Ticket Category Selection Started", ticketCategorySelectionStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Module-level view of the categories carousel; clicks on its tiles go to "Categories Carousel
     * Tile Clicked".
     */
    public void trackCategoriesCarouselModuleViewed(CategoriesCarouselModuleViewed categoriesCarouselModuleViewed) {
        analytics.track("Categories Carousel Module Viewed", categoriesCarouselModuleViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Selection of an entity button; the entity events split view, selection, confirmation and
     * "not listed" into separate names.
     */
    public void trackEntityButtonSelected(EntityButtonSelected entityButtonSelected) {
        analytics.track("Entity Button Selected", entityButtonSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Map interaction in the NCR flow, with the same "NCR" capitals in the literal as the other
     * NCR events.
     */
    public void trackNcrMapInteraction(NcrMapInteraction ncrMapInteraction) {
        analytics.track("NCR Map Interaction", ncrMapInteraction.a(), ListUtils2.buildOptions());
    }

    /**
     * Viewed counterpart of "Product List Filtered"; both begin with "Product List".
     */
    public void trackProductListViewed(ProductListViewed productListViewed) {
        analytics.track("Product List Viewed", productListViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Link click inside a ticket comment, distinct from the generic "Link Clicked" event further
     * down.
     */
    public void trackTicketCommentLinkClicked(TicketCommentLinkClicked ticketCommentLinkClicked) {
        analytics.track("Ticket Comment Link Clicked", ticketCommentLinkClicked.a(), ListUtils2.buildOptions());
    }

    public void trackCategoriesCarouselTileClicked(CategoriesCarouselTileClicked categoriesCarouselTileClicked) {
        analytics.track("Categories Carousel Tile Clicked", categoriesCarouselTileClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * View of an entity button; pairs with "Entity Button Selected" above.
     */
    public void trackEntityButtonViewed(EntityButtonViewed entityButtonViewed) {
        analytics.track("Entity Button Viewed", entityButtonViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Name differs from the "Entity ..." family in word order, so a prefix search on "Entity" will
     * not find it.
     */
    public void trackNoEntityCustomer(NoEntityCustomer noEntityCustomer) {
        analytics.track("No Entity Customer", noEntityCustomer.a(), ListUtils2.buildOptions());
    }

    /**
     * Quantity change on a product; the cart-wide "Items Quantity Edit" sequence further down uses
     * other names.
     */
    public void trackProductQuantityEdited(ProductQuantityEdited productQuantityEdited) {
        analytics.track("Product Quantity Edited", productQuantityEdited.a(), ListUtils2.buildOptions());
    }

    /**
     * Success outcome of a ticket comment; "Ticket Comment Submitted" comes first and "Ticket
     * Comment Submission Failed" is the failure outcome.
     */
    public void trackTicketCommentSubmissionCompleted(TicketCommentSubmissionCompleted ticketCommentSubmissionCompleted) {
        analytics.track("Ticket Comment Submission Completed", ticketCommentSubmissionCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * Tile click on the categories page, separate from clicks on the carousel tiles and from "Main
     * Category Tile Clicked".
     */
    public void trackCategoriesPageTileClicked(CategoriesPageTileClicked categoriesPageTileClicked) {
        analytics.track("Categories Page Tile Clicked", categoriesPageTileClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Confirmation step after an entity choice, sent under its own name rather than as another
     * "Entity Button Selected".
     */
    public void trackEntityConfirmationButtonSelected(EntityConfirmationButtonSelected entityConfirmationButtonSelected) {
        analytics.track("Entity Confirmation Button Selected", entityConfirmationButtonSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * "Of" is capitalised in the literal; event names are compared exactly, so the casing must
     * stay as written.
     */
    public void trackOfficialProofOfPurchaseDownloaded(OfficialProofOfPurchaseDownloaded officialProofOfPurchaseDownloaded) {
        analytics.track("Official Proof Of Purchase Downloaded", officialProofOfPurchaseDownloaded.a(), ListUtils2.buildOptions());
    }

    public void trackProductRemoved(ProductRemoved productRemoved) {
        analytics.track("Product Removed", productRemoved.a(), ListUtils2.buildOptions());
    }

    /**
     * Failure outcome of a ticket comment submission; it shares the "Ticket Comment" prefix with
     * the other comment events.
     */
    public void trackTicketCommentSubmissionFailed(TicketCommentSubmissionFailed ticketCommentSubmissionFailed) {
        analytics.track("Ticket Comment Submission Failed", ticketCommentSubmissionFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Accepting a challenge, ahead of the "Challenge Submitted" sequence; the challenge card and
     * details views have their own names.
     */
    public void trackChallengeAccepted(ChallengeAccepted challengeAccepted) {
        analytics.track("Challenge Accepted", challengeAccepted.a(), ListUtils2.buildOptions());
    }

    /**
     * Leaving the entity list; with "Entity List Viewed" and "Entity List View Failed" it marks
     * the list's view, failure and exit.
     */
    public void trackEntityListExited(EntityListExited entityListExited) {
        analytics.track("Entity List Exited", entityListExited.a(), ListUtils2.buildOptions());
    }

    /**
     * "Cancelled" has a double l here; the access-management and payment-gateway events below use
     * "Canceled", so each literal's spelling must be copied as it is.
     */
    public void trackOnboardingCancelled(OnboardingCancelled onboardingCancelled) {
        analytics.track("Onboarding Cancelled", onboardingCancelled.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of a search; "Products Searched" below is the separate event for the search itself.
     */
    public void trackProductsSearchStarted(ProductsSearchStarted productsSearchStarted) {
        analytics.track("Products Search Started", productsSearchStarted.a(), ListUtils2.buildOptions());
    }

    public void trackTicketCommentSubmitted(TicketCommentSubmitted ticketCommentSubmitted) {
        analytics.track("Ticket Comment Submitted", ticketCommentSubmitted.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a challenge card; "Challenge Card Viewed" is the matching view event.
     */
    public void trackChallengeCardClicked(ChallengeCardClicked challengeCardClicked) {
        analytics.track("Challenge Card Clicked", challengeCardClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Failure to show the entity list, sent instead of "Entity List Viewed" when the caller
     * reports a failure.
     */
    public void trackEntityListViewFailed(EntityListViewFailed entityListViewFailed) {
        analytics.track("Entity List View Failed", entityListViewFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Completion of onboarding; Started, Submitted, Cancelled and Error are sent by the other
     * onboarding methods, with no ordering checked here.
     */
    public void trackOnboardingCompleted(OnboardingCompleted onboardingCompleted) {
        analytics.track("Onboarding Completed", onboardingCompleted.a(), ListUtils2.buildOptions());
    }

    public void trackProductsSearched(ProductsSearched productsSearched) {
        analytics.track("Products Searched", productsSearched.a(), ListUtils2.buildOptions());
    }

    /**
     * View of a single ticket, as opposed to "Ticket History Viewed" for the list.
     */
    public void trackTicketDetailsViewed(TicketDetailsViewed ticketDetailsViewed) {
        analytics.track("Ticket Details Viewed", ticketDetailsViewed.a(), ListUtils2.buildOptions());
    }

    public void trackChallengeCardViewed(ChallengeCardViewed challengeCardViewed) {
        analytics.track("Challenge Card Viewed", challengeCardViewed.a(), ListUtils2.buildOptions());
    }

    public void trackEntityListViewed(EntityListViewed entityListViewed) {
        analytics.track("Entity List Viewed", entityListViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Error outcome of onboarding, a separate name from "Pre Onboarding Validation Error" and
     * "Client Registration Error".
     */
    public void trackOnboardingError(OnboardingError onboardingError) {
        analytics.track("Onboarding Error", onboardingError.a(), ListUtils2.buildOptions());
    }

    /**
     * Adding a promotion code; "Promotion Code Removed" is its reverse and "Promotion Viewed"
     * reports a promotion being shown.
     */
    public void trackPromotionCodeAdded(PromotionCodeAdded promotionCodeAdded) {
        analytics.track("Promotion Code Added", promotionCodeAdded.a(), ListUtils2.buildOptions());
    }

    /**
     * Sent per filled ticket field if the caller calls it per field; the name carries no field
     * identity, so that must come from the event object.
     */
    public void trackTicketFieldFilled(TicketFieldFilled ticketFieldFilled) {
        analytics.track("Ticket Field Filled", ticketFieldFilled.a(), ListUtils2.buildOptions());
    }

    /**
     * Detail view of a challenge, separate from the card view that may precede it.
     */
    public void trackChallengeDetailsViewed(ChallengeDetailsViewed challengeDetailsViewed) {
        analytics.track("Challenge Details Viewed", challengeDetailsViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Choice of the "not listed" option in the entity flow, reported apart from ordinary entity
     * option selections.
     */
    public void trackEntityNotListedButtonSelected(EntityNotListedButtonSelected entityNotListedButtonSelected) {
        analytics.track("Entity Not Listed Button Selected", entityNotListedButtonSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * First onboarding step; the tutorial events below use the separate "Onboarding Tutorial"
     * prefix.
     */
    public void trackOnboardingStarted(OnboardingStarted onboardingStarted) {
        analytics.track("Onboarding Started", onboardingStarted.a(), ListUtils2.buildOptions());
    }

    public void trackPromotionCodeRemoved(PromotionCodeRemoved promotionCodeRemoved) {
        analytics.track("Promotion Code Removed", promotionCodeRemoved.a(), ListUtils2.buildOptions());
    }

    /**
     * List of tickets, counterpart of "Ticket Details Viewed".
     */
    public void trackTicketHistoryViewed(TicketHistoryViewed ticketHistoryViewed) {
        analytics.track("Ticket History Viewed", ticketHistoryViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Failure outcome after "Challenge Submitted"; "Challenge Submission Successful" is the
     * success outcome, and both use "Submission" rather than "Submitted".
     */
    public void trackChallengeSubmissionFailed(ChallengeSubmissionFailed challengeSubmissionFailed) {
        analytics.track("Challenge Submission Failed", challengeSubmissionFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Picking one option from the entity list, distinct from the button, confirmation and "not
     * listed" events.
     */
    public void trackEntityOptionSelected(EntityOptionSelected entityOptionSelected) {
        analytics.track("Entity Option Selected", entityOptionSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Submission step of onboarding, between "Onboarding Started" and "Onboarding Completed" or
     * "Onboarding Error".
     */
    public void trackOnboardingSubmitted(OnboardingSubmitted onboardingSubmitted) {
        analytics.track("Onboarding Submitted", onboardingSubmitted.a(), ListUtils2.buildOptions());
    }

    public void trackPromotionViewed(PromotionViewed promotionViewed) {
        analytics.track("Promotion Viewed", promotionViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of a support ticket; "Ticket Submitted", "Ticket Submission Completed" and "Ticket
     * Submission Failed" follow it under their own names.
     */
    public void trackTicketRequestStarted(TicketRequestStarted ticketRequestStarted) {
        analytics.track("Ticket Request Started", ticketRequestStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Success outcome of a challenge submission.
     */
    public void trackChallengeSubmissionSuccessful(ChallengeSubmissionSuccessful challengeSubmissionSuccessful) {
        analytics.track("Challenge Submission Successful", challengeSubmissionSuccessful.a(), ListUtils2.buildOptions());
    }

    /**
     * Generic experiment exposure event; which experiment and variant were shown can come only
     * from the ExperimentViewed object.
     */
    public void trackExperimentViewed(ExperimentViewed experimentViewed) {
        analytics.track("Experiment Viewed", experimentViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * End of the onboarding tutorial; "Started" and per-step "Step Completed" events are sent by
     * the neighbouring methods.
     */
    public void trackOnboardingTutorialCompleted(OnboardingTutorialCompleted onboardingTutorialCompleted) {
        analytics.track("Onboarding Tutorial Completed", onboardingTutorialCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * Quantity control interaction in general, as opposed to "Empty Quantity Interaction".
     */
    public void trackQuantityInteraction(QuantityInteraction quantityInteraction) {
        analytics.track("Quantity Interaction", quantityInteraction.a(), ListUtils2.buildOptions());
    }

    /**
     * Loading failure for ticket subcategories, the subcategory version of "Ticket Category
     * Loading Failed".
     */
    public void trackTicketSubcategoryLoadingFailed(TicketSubcategoryLoadingFailed ticketSubcategoryLoadingFailed) {
        analytics.track("Ticket Subcategory Loading Failed", ticketSubcategoryLoadingFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Submission step of a challenge, before its Successful or Failed outcome.
     */
    public void trackChallengeSubmitted(ChallengeSubmitted challengeSubmitted) {
        analytics.track("Challenge Submitted", challengeSubmitted.a(), ListUtils2.buildOptions());
    }

    /**
     * Export request for an invoice; its failure goes to "Export Invoice Failed".
     */
    public void trackExportInvoiceClicked(ExportInvoiceClicked exportInvoiceClicked) {
        analytics.track("Export Invoice Clicked", exportInvoiceClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of the onboarding tutorial.
     */
    public void trackOnboardingTutorialStarted(OnboardingTutorialStarted onboardingTutorialStarted) {
        analytics.track("Onboarding Tutorial Started", onboardingTutorialStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Form control event; checkbox and toggle controls use the separate "Checkbox Interaction" and
     * "Toggle Interaction" names.
     */
    public void trackRadioButtonInteraction(RadioButtonInteraction radioButtonInteraction) {
        analytics.track("Radio Button Interaction", radioButtonInteraction.a(), ListUtils2.buildOptions());
    }

    /**
     * Single subcategory pick, the subcategory version of "Ticket Category Selected".
     */
    public void trackTicketSubcategorySelected(TicketSubcategorySelected ticketSubcategorySelected) {
        analytics.track("Ticket Subcategory Selected", ticketSubcategorySelected.a(), ListUtils2.buildOptions());
    }

    public void trackCheckboxInteraction(CheckboxInteraction checkboxInteraction) {
        analytics.track("Checkbox Interaction", checkboxInteraction.a(), ListUtils2.buildOptions());
    }

    /**
     * Failure of an invoice export, sent under its own name rather than as a property of the
     * clicked event.
     */
    public void trackExportInvoiceFailed(ExportInvoiceFailed exportInvoiceFailed) {
        analytics.track("Export Invoice Failed", exportInvoiceFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Per-step progress in the onboarding tutorial; the step itself is not in the name, so it must
     * come from the event object.
     */
    public void trackOnboardingTutorialStepCompleted(OnboardingTutorialStepCompleted onboardingTutorialStepCompleted) {
        analytics.track("Onboarding Tutorial Step Completed", onboardingTutorialStepCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a redemption card; "Redemption Card Viewed" is the matching view event.
     */
    public void trackRedemptionCardClicked(RedemptionCardClicked redemptionCardClicked) {
        analytics.track("Redemption Card Clicked", redemptionCardClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Completed step of ticket subcategory selection.
     */
    public void trackTicketSubcategorySelectionCompleted(TicketSubcategorySelectionCompleted ticketSubcategorySelectionCompleted) {
        analytics.track("Ticket Subcategory Selection Completed", ticketSubcategorySelectionCompleted.a(), ListUtils2.buildOptions());
    }

    public void trackCheckoutBenefitsClicked(CheckoutBenefitsClicked checkoutBenefitsClicked) {
        analytics.track("Checkout Benefits Clicked", checkoutBenefitsClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Attaching a file; "File Removed" and "File Uploaded" are separate events for the later
     * steps.
     */
    public void trackFileAttached(FileAttached fileAttached) {
        analytics.track("File Attached", fileAttached.a(), ListUtils2.buildOptions());
    }

    /**
     * Cancellation request for an order, a separate event from the order edit and completion
     * names.
     */
    public void trackOrderCancellationRequested(OrderCancellationRequested orderCancellationRequested) {
        analytics.track("Order Cancellation Requested", orderCancellationRequested.a(), ListUtils2.buildOptions());
    }

    public void trackRedemptionCardViewed(RedemptionCardViewed redemptionCardViewed) {
        analytics.track("Redemption Card Viewed", redemptionCardViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Failure of ticket subcategory selection.
     */
    public void trackTicketSubcategorySelectionFailed(TicketSubcategorySelectionFailed ticketSubcategorySelectionFailed) {
        analytics.track("Ticket Subcategory Selection Failed", ticketSubcategorySelectionFailed.a(), ListUtils2.buildOptions());
    }

    public void trackCheckoutBenefitsViewed(CheckoutBenefitsViewed checkoutBenefitsViewed) {
        analytics.track("Checkout Benefits Viewed", checkoutBenefitsViewed.a(), ListUtils2.buildOptions());
    }

    public void trackFileRemoved(FileRemoved fileRemoved) {
        analytics.track("File Removed", fileRemoved.a(), ListUtils2.buildOptions());
    }

    /**
     * Completed order, as distinct from "Order Submitted"; the tracker sends whichever one the
     * caller invokes.
     */
    public void trackOrderCompleted(OrderCompleted orderCompleted) {
        analytics.track("Order Completed", orderCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * Plain registration completion, separate from the "Client Registration" events further down.
     */
    public void trackRegistrationCompleted(RegistrationCompleted registrationCompleted) {
        analytics.track("Registration Completed", registrationCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * First step of ticket subcategory selection.
     */
    public void trackTicketSubcategorySelectionStarted(TicketSubcategorySelectionStarted ticketSubcategorySelectionStarted) {
        analytics.track("Ticket Subcategory Selection Started", ticketSubcategorySelectionStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Confirmation step of the checkout delivery date sequence, whose Started, Viewed, Selected
     * and Updated events are sent by nearby methods.
     */
    public void trackCheckoutDeliveryDateConfirmed(CheckoutDeliveryDateConfirmed checkoutDeliveryDateConfirmed) {
        analytics.track("Checkout Delivery Date Confirmed", checkoutDeliveryDateConfirmed.a(), ListUtils2.buildOptions());
    }

    public void trackFileUploaded(FileUploaded fileUploaded) {
        analytics.track("File Uploaded", fileUploaded.a(), ListUtils2.buildOptions());
    }

    /**
     * Detail view of one order; "Order History Viewed" and "Order Summary Viewed" cover the list
     * and the summary.
     */
    public void trackOrderDetailsViewed(OrderDetailsViewed orderDetailsViewed) {
        analytics.track("Order Details Viewed", orderDetailsViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * The removal itself; "Remove All Products Opened" and "Remove All Products Cancelled" report
     * opening and backing out of it.
     */
    public void trackRemoveAllProducts(RemoveAllProducts removeAllProducts) {
        analytics.track("Remove All Products", removeAllProducts.a(), ListUtils2.buildOptions());
    }

    public void trackTicketSubmissionCompleted(TicketSubmissionCompleted ticketSubmissionCompleted) {
        analytics.track("Ticket Submission Completed", ticketSubmissionCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * Date selection step of checkout delivery, before "Updated" or "Confirmed".
     */
    public void trackCheckoutDeliveryDateSelected(CheckoutDeliveryDateSelected checkoutDeliveryDateSelected) {
        analytics.track("Checkout Delivery Date Selected", checkoutDeliveryDateSelected.a(), ListUtils2.buildOptions());
    }

    public void trackFilterClicked(FilterClicked filterClicked) {
        analytics.track("Filter Clicked", filterClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of an order edit, separate from the order cancellation request.
     */
    public void trackOrderEditTriggered(OrderEditTriggered orderEditTriggered) {
        analytics.track("Order Edit Triggered", orderEditTriggered.a(), ListUtils2.buildOptions());
    }

    /**
     * Backing out of removing all products; "Cancelled" here has the double l.
     */
    public void trackRemoveAllProductsCancelled(RemoveAllProductsCancelled removeAllProductsCancelled) {
        analytics.track("Remove All Products Cancelled", removeAllProductsCancelled.a(), ListUtils2.buildOptions());
    }

    public void trackTicketSubmissionFailed(TicketSubmissionFailed ticketSubmissionFailed) {
        analytics.track("Ticket Submission Failed", ticketSubmissionFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of the checkout delivery date sequence.
     */
    public void trackCheckoutDeliveryDateStarted(CheckoutDeliveryDateStarted checkoutDeliveryDateStarted) {
        analytics.track("Checkout Delivery Date Started", checkoutDeliveryDateStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Completion of the password reset flow; no start event for it is sent from this class.
     */
    public void trackForgotPasswordCompleted(ForgotPasswordCompleted forgotPasswordCompleted) {
        analytics.track("Forgot Password Completed", forgotPasswordCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * List of past orders.
     */
    public void trackOrderHistoryViewed(OrderHistoryViewed orderHistoryViewed) {
        analytics.track("Order History Viewed", orderHistoryViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Opening the remove-all confirmation, before the removal or its cancellation.
     */
    public void trackRemoveAllProductsOpened(RemoveAllProductsOpened removeAllProductsOpened) {
        analytics.track("Remove All Products Opened", removeAllProductsOpened.a(), ListUtils2.buildOptions());
    }

    public void trackTicketSubmitted(TicketSubmitted ticketSubmitted) {
        analytics.track("Ticket Submitted", ticketSubmitted.a(), ListUtils2.buildOptions());
    }

    /**
     * Change to an already chosen checkout delivery date.
     */
    public void trackCheckoutDeliveryDateUpdated(CheckoutDeliveryDateUpdated checkoutDeliveryDateUpdated) {
        analytics.track("Checkout Delivery Date Updated", checkoutDeliveryDateUpdated.a(), ListUtils2.buildOptions());
    }

    /**
     * The literal writes "Gps" with only the first letter capitalised, as does the
     * location-enabled event below.
     */
    public void trackGpsAccessRequestAnswered(GpsAccessRequestAnswered gpsAccessRequestAnswered) {
        analytics.track("Gps Access Request Answered", gpsAccessRequestAnswered.a(), ListUtils2.buildOptions());
    }

    public void trackOrderSubmitted(OrderSubmitted orderSubmitted) {
        // Order submission; the later "Order Completed" event is sent separately when the caller
        // reports it.
        analytics.track("Order Submitted", orderSubmitted.a(), ListUtils2.buildOptions());
    }

    /**
     * Alert in the rewards area, separate from the generic "Alert Displayed" and "Clean Cart Alert
     * Displayed".
     */
    public void trackRewardsAlertDisplayed(RewardsAlertDisplayed rewardsAlertDisplayed) {
        analytics.track("Rewards Alert Displayed", rewardsAlertDisplayed.a(), ListUtils2.buildOptions());
    }

    /**
     * Toggle control event, alongside the checkbox and radio button interactions.
     */
    public void trackToggleInteraction(ToggleInteraction toggleInteraction) {
        analytics.track("Toggle Interaction", toggleInteraction.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the checkout delivery date screen.
     */
    public void trackCheckoutDeliveryDateViewed(CheckoutDeliveryDateViewed checkoutDeliveryDateViewed) {
        analytics.track("Checkout Delivery Date Viewed", checkoutDeliveryDateViewed.a(), ListUtils2.buildOptions());
    }

    public void trackGpsLocationEnabledSuccessful(GpsLocationEnabledSucessfull gpsLocationEnabledSucessfull) {
        // The literal follows the spelling of the parameter type, not of the method name, so a
        // search for this event must use the literal's spelling.
        analytics.track("Gps Location Enabled Sucessfull", gpsLocationEnabledSucessfull.a(), ListUtils2.buildOptions());
    }

    public void trackOrderSummaryViewed(OrderSummaryViewed orderSummaryViewed) {
        analytics.track("Order Summary Viewed\u200b", orderSummaryViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * List of challenges in the rewards area; redemptions have their own "Rewards Redemption List
     * Viewed".
     */
    public void trackRewardsChallengeListViewed(RewardsChallengeListViewed rewardsChallengeListViewed) {
        analytics.track("Rewards Challenge List Viewed", rewardsChallengeListViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Tap on the use-my-location option; "Use My Location Continued" records going on from it.
     */
    public void trackUseMyLocationClicked(UseMyLocationClicked useMyLocationClicked) {
        analytics.track("Use My Location Clicked", useMyLocationClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Main board view of access management; the card view and the flow start and exit events take
     * no event object.
     */
    public void trackAccessManagementBoardViewed(AccessManagementBoardViewed accessManagementBoardViewed) {
        analytics.track("Access Management Board Viewed", accessManagementBoardViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on checkout institutional content; "Checkout Institutional Viewed" is the view event.
     */
    public void trackCheckoutInstitutionalClicked(CheckoutInstitutionalClicked checkoutInstitutionalClicked) {
        analytics.track("Checkout Institutional Clicked", checkoutInstitutionalClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the help articles center, separate from the support hub and services center events.
     */
    public void trackHelpArticlesCenterViewed(HelpArticlesCenterViewed helpArticlesCenterViewed) {
        analytics.track("Help Articles Center Viewed", helpArticlesCenterViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Out-of-stock replacement event; what was replaced can only come from the event object.
     */
    public void trackOutOfStockReplacement(OutOfStockReplacement outOfStockReplacement) {
        analytics.track("Out Of Stock Replacement", outOfStockReplacement.a(), ListUtils2.buildOptions());
    }

    /**
     * Main rewards screen view.
     */
    public void trackRewardsHubViewed(RewardsHubViewed rewardsHubViewed) {
        analytics.track("Rewards Hub Viewed", rewardsHubViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Going on after choosing the use-my-location option.
     */
    public void trackUseMyLocationContinued(UseMyLocationContinued useMyLocationContinued) {
        analytics.track("Use My Location Continued", useMyLocationContinued.a(), ListUtils2.buildOptions());
    }

    public void trackAccessManagementCardViewed() {
        // Takes no argument and sends a newly created empty Properties, so this event carries no
        // properties from this code and has no argument that could be null.
        analytics.track("Access Management Card Viewed", new Properties(), ListUtils2.buildOptions());
    }

    public void trackCheckoutInstitutionalViewed(CheckoutInstitutionalViewed checkoutInstitutionalViewed) {
        analytics.track("Checkout Institutional Viewed", checkoutInstitutionalViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a homepage banner; "Homepage Banner Viewed" is the view event.
     */
    public void trackHomepageBannerClicked(HomepageBannerClicked homepageBannerClicked) {
        analytics.track("Homepage Banner Clicked", homepageBannerClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Sent as an ordinary track event named "Page Viewed", not through the library's screen call,
     * so it appears among track events.
     */
    public void trackPageViewed(PageViewed pageViewed) {
        analytics.track("Page Viewed", pageViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * List of redemptions in the rewards area.
     */
    public void trackRewardsRedemptionListViewed(RewardsRedemptionListViewed rewardsRedemptionListViewed) {
        analytics.track("Rewards Redemption List Viewed", rewardsRedemptionListViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Switch between product variants.
     */
    public void trackVariantSwitched(VariantSwitched variantSwitched) {
        analytics.track("Variant Switched", variantSwitched.a(), ListUtils2.buildOptions());
    }

    /**
     * Backing out of an access-management delete; "Canceled" has a single l.
     */
    public void trackAccessManagementDeleteCanceled(AccessManagementDeleteCanceled accessManagementDeleteCanceled) {
        analytics.track("Access Management Delete Canceled", accessManagementDeleteCanceled.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of checkout, separate from the checkout delivery date and payment method sequences.
     */
    public void trackCheckoutStarted(CheckoutStarted checkoutStarted) {
        analytics.track("Checkout Started", checkoutStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * View of a homepage banner.
     */
    public void trackHomepageBannerViewed(HomepageBannerViewed homepageBannerViewed) {
        analytics.track("Homepage Banner Viewed", homepageBannerViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * The literal writes "Par" in mixed case, while the selection event below writes "PAR" in
     * capitals; the two cannot be matched by one case-sensitive prefix.
     */
    public void trackParListAdded(ParListAdded parListAdded) {
        analytics.track("Par List Added", parListAdded.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a search category tile; "Search Category Tiles Viewed" is the view event.
     */
    public void trackSearchCategoryTilesClicked(SearchCategoryTilesClicked searchCategoryTilesClicked) {
        analytics.track("Search Category Tiles Clicked", searchCategoryTilesClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Choosing a vendor; the vendor selection screen has separate viewed and cancelled events.
     */
    public void trackVendorSelected(VendorSelected vendorSelected) {
        analytics.track("Vendor Selected", vendorSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Completed access-management delete, after "Access Management Delete Started".
     */
    public void trackAccessManagementDeleteComplete(AccessManagementDeleteComplete accessManagementDeleteComplete) {
        analytics.track("Access Management Delete Complete", accessManagementDeleteComplete.a(), ListUtils2.buildOptions());
    }

    public void trackCleanCartAlertCancelled() {
        // No-argument event with an empty Properties, one of three clean-cart alert outcomes along
        // with "Dismissed" and "Displayed".
        analytics.track("Clean Cart Alert Cancelled", new Properties(), ListUtils2.buildOptions());
    }

    /**
     * Start of the homepage register-to-buy flow; its view event is "Homepage Register To Buy
     * Viewed".
     */
    public void trackHomepageRegisterToBuyStarted(HomepageRegisterToBuyStarted homepageRegisterToBuyStarted) {
        analytics.track("Homepage Register To Buy Started", homepageRegisterToBuyStarted.a(), ListUtils2.buildOptions());
    }

    public void trackParListSelected(ParListSelected parListSelected) {
        // Capital "PAR" in the literal even though the method and type names use "Par", unlike
        // "Par List Added".
        analytics.track("PAR List Selected", parListSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the search category tiles.
     */
    public void trackSearchCategoryTilesViewed(SearchCategoryTilesViewed searchCategoryTilesViewed) {
        analytics.track("Search Category Tiles Viewed", searchCategoryTilesViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Leaving the vendor selection screen without choosing.
     */
    public void trackVendorSelectionScreenCancelled(VendorSelectionScreenCancelled vendorSelectionScreenCancelled) {
        analytics.track("Vendor Selection Screen Cancelled", vendorSelectionScreenCancelled.a(), ListUtils2.buildOptions());
    }

    /**
     * First step of an access-management delete, followed by "Delete Complete" or "Delete
     * Canceled".
     */
    public void trackAccessManagementDeleteStarted(AccessManagementDeleteStarted accessManagementDeleteStarted) {
        analytics.track("Access Management Delete Started", accessManagementDeleteStarted.a(), ListUtils2.buildOptions());
    }

    public void trackCleanCartAlertDismissed() {
        // Sends an empty Properties, so dismissing the clean-cart alert is told apart from
        // cancelling it only by the name.
        analytics.track("Clean Cart Alert Dismissed", new Properties(), ListUtils2.buildOptions());
    }

    /**
     * View of the homepage register-to-buy entry.
     */
    public void trackHomepageRegisterToBuyViewed(HomepageRegisterToBuyViewed homepageRegisterToBuyViewed) {
        analytics.track("Homepage Register To Buy Viewed", homepageRegisterToBuyViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a partner store card; "Partner Store Card Viewed" and "Partner Store Switched" are
     * separate events.
     */
    public void trackPartnerStoreCardClicked(PartnerStoreCardClicked partnerStoreCardClicked) {
        analytics.track("Partner Store Card Clicked", partnerStoreCardClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Loading failure of the service rating, sent under its own name instead of as a failed
     * submission.
     */
    public void trackServiceRatingLoadFailed(ServiceRatingLoadFailed serviceRatingLoadFailed) {
        analytics.track("Service Rating Load Failed", serviceRatingLoadFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the vendor selection screen.
     */
    public void trackVendorSelectionScreenViewed(VendorSelectionScreenViewed vendorSelectionScreenViewed) {
        analytics.track("Vendor Selection Screen Viewed", vendorSelectionScreenViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Backing out of an access-management denial.
     */
    public void trackAccessManagementDenialCanceled(AccessManagementDenialCanceled accessManagementDenialCanceled) {
        analytics.track("Access Management Denial Canceled", accessManagementDenialCanceled.a(), ListUtils2.buildOptions());
    }

    /**
     * The only clean-cart alert event that takes an event object; the cancelled and dismissed ones
     * send empty properties.
     */
    public void trackCleanCartAlertDisplayed(CleanCartAlertDisplayed cleanCartAlertDisplayed) {
        analytics.track("Clean Cart Alert Displayed", cleanCartAlertDisplayed.a(), ListUtils2.buildOptions());
    }

    /**
     * Loading failure of the in-app rating pop-up; "In App Rating Pop Up Viewed" records a
     * successful display.
     */
    public void trackInAppRatingPopUpLoadFailed(InAppRatingPopUpLoadFailed inAppRatingPopUpLoadFailed) {
        analytics.track("In App Rating Pop Up Load Failed", inAppRatingPopUpLoadFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * View of a partner store card.
     */
    public void trackPartnerStoreCardViewed(PartnerStoreCardViewed partnerStoreCardViewed) {
        analytics.track("Partner Store Card Viewed", partnerStoreCardViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the service rating modal, the first step of the service rating sequence.
     */
    public void trackServiceRatingModalViewed(ServiceRatingModalViewed serviceRatingModalViewed) {
        analytics.track("Service Rating Modal Viewed", serviceRatingModalViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Completed access-management denial.
     */
    public void trackAccessManagementDenialComplete(AccessManagementDenialComplete accessManagementDenialComplete) {
        analytics.track("Access Management Denial Complete", accessManagementDenialComplete.a(), ListUtils2.buildOptions());
    }

    /**
     * Error in client registration, separate from the onboarding and pre-onboarding error events.
     */
    public void trackClientRegistrationError(ClientRegistrationError clientRegistrationError) {
        analytics.track("Client Registration Error", clientRegistrationError.a(), ListUtils2.buildOptions());
    }

    /**
     * Display of the in-app rating pop-up.
     */
    public void trackInAppRatingPopUpViewed(InAppRatingPopUpViewed inAppRatingPopUpViewed) {
        analytics.track("In App Rating Pop Up Viewed", inAppRatingPopUpViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Switch to another partner store.
     */
    public void trackPartnerStoreSwitched(PartnerStoreSwitched partnerStoreSwitched) {
        analytics.track("Partner Store Switched", partnerStoreSwitched.a(), ListUtils2.buildOptions());
    }

    /**
     * Success outcome of a service rating submission.
     */
    public void trackServiceRatingSubmissionCompleted(ServiceRatingSubmissionCompleted serviceRatingSubmissionCompleted) {
        analytics.track("Service Rating Submission Completed", serviceRatingSubmissionCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * First step of an access-management denial.
     */
    public void trackAccessManagementDenialStarted(AccessManagementDenialStarted accessManagementDenialStarted) {
        analytics.track("Access Management Denial Started", accessManagementDenialStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * First step of client registration; "Step Completed", "Submitted", "Submission Successful"
     * and "Error" are the later events.
     */
    public void trackClientRegistrationStarted(ClientRegistrationStarted clientRegistrationStarted) {
        analytics.track("Client Registration Started", clientRegistrationStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Detail view of one invoice; "Invoice List Viewed" is the list event.
     */
    public void trackInvoiceDetailsViewed(InvoiceDetailsViewed invoiceDetailsViewed) {
        analytics.track("Invoice Details Viewed", invoiceDetailsViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Paying all invoices at once.
     */
    public void trackPayAllInvoices(PayAllInvoices payAllInvoices) {
        analytics.track("Pay All Invoices", payAllInvoices.a(), ListUtils2.buildOptions());
    }

    /**
     * Failure outcome of a service rating submission.
     */
    public void trackServiceRatingSubmissionFailed(ServiceRatingSubmissionFailed serviceRatingSubmissionFailed) {
        analytics.track("Service Rating Submission Failed", serviceRatingSubmissionFailed.a(), ListUtils2.buildOptions());
    }

    public void trackAccessManagementExit() {
        // No-argument exit from access management, sent with an empty Properties.
        analytics.track("Access Management Exit", new Properties(), ListUtils2.buildOptions());
    }

    public void trackClientRegistrationStepCompleted(ClientRegistrationStepCompleted clientRegistrationStepCompleted) {
        // Progress within client registration; the step is not in the name, so it must come from
        // the event object.
        analytics.track("Client Registration Step Completed", clientRegistrationStepCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * List of invoices.
     */
    public void trackInvoiceListViewed(InvoiceListViewed invoiceListViewed) {
        analytics.track("Invoice List Viewed", invoiceListViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Cancellation of the payment gateway webview; "Canceled" has a single l.
     */
    public void trackPaymentGatewayWebviewCanceled(PaymentGatewayWebviewCanceled paymentGatewayWebviewCanceled) {
        analytics.track("Payment Gateway Webview Canceled", paymentGatewayWebviewCanceled.a(), ListUtils2.buildOptions());
    }

    /**
     * Submission of a service rating, before its Completed or Failed outcome.
     */
    public void trackServiceRatingSubmitted(ServiceRatingSubmitted serviceRatingSubmitted) {
        analytics.track("Service Rating Submitted", serviceRatingSubmitted.a(), ListUtils2.buildOptions());
    }

    public void trackAccessManagementFlowStarted() {
        // No-argument start of access management, sent with an empty Properties; the board and
        // card view events follow it when callers send them.
        analytics.track("Access Management Flow Started", new Properties(), ListUtils2.buildOptions());
    }

    public void trackClientRegistrationSubmissionSuccessful(ClientRegistrationSubmissionSuccessful clientRegistrationSubmissionSuccessful) {
        // Success outcome of client registration.
        analytics.track("Client Registration Submission Successful", clientRegistrationSubmissionSuccessful.a(), ListUtils2.buildOptions());
    }

    /**
     * Cancel of an items quantity edit; the literal uses "Cancel", not "Cancelled" or "Canceled".
     */
    public void trackItemsQuantityEditCancel(ItemsQuantityEditCancel itemsQuantityEditCancel) {
        analytics.track("Items Quantity Edit Cancel", itemsQuantityEditCancel.a(), ListUtils2.buildOptions());
    }

    /**
     * Failed request inside the payment gateway webview, separate from "Bank Webview Request
     * Failed".
     */
    public void trackPaymentGatewayWebviewRequestFailed(PaymentGatewayWebviewRequestFailed paymentGatewayWebviewRequestFailed) {
        analytics.track("Payment Gateway Webview Request Failed", paymentGatewayWebviewRequestFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Option picked in the services center; "Services Center Viewed" is the view event.
     */
    public void trackServicesCenterOptionSelected(ServicesCenterOptionSelected servicesCenterOptionSelected) {
        analytics.track("Services Center Option Selected", servicesCenterOptionSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Approval of a user access request in access management.
     */
    public void trackAccessManagementUserRequestApproved(AccessManagementUserRequestApproved accessManagementUserRequestApproved) {
        analytics.track("Access Management User Request Approved", accessManagementUserRequestApproved.a(), ListUtils2.buildOptions());
    }

    /**
     * Submission step of client registration.
     */
    public void trackClientRegistrationSubmitted(ClientRegistrationSubmitted clientRegistrationSubmitted) {
        analytics.track("Client Registration Submitted", clientRegistrationSubmitted.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of an items quantity edit.
     */
    public void trackItemsQuantityEditStarted(ItemsQuantityEditStarted itemsQuantityEditStarted) {
        analytics.track("Items Quantity Edit Started", itemsQuantityEditStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of the payment gateway webview.
     */
    public void trackPaymentGatewayWebviewStarted(PaymentGatewayWebviewStarted paymentGatewayWebviewStarted) {
        analytics.track("Payment Gateway Webview Started", paymentGatewayWebviewStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the services center.
     */
    public void trackServicesCenterViewed(ServicesCenterViewed servicesCenterViewed) {
        analytics.track("Services Center Viewed", servicesCenterViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Generic accordion expansion event; which section expanded can only come from the event
     * object.
     */
    public void trackAccordionExpansion(AccordionExpansion accordionExpansion) {
        analytics.track("Accordion Expansion", accordionExpansion.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a collection; "Collection Viewed" is the view event.
     */
    public void trackCollectionClicked(CollectionClicked collectionClicked) {
        analytics.track("Collection Clicked", collectionClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Submission of an items quantity edit.
     */
    public void trackItemsQuantityEditSubmitted(ItemsQuantityEditSubmitted itemsQuantityEditSubmitted) {
        analytics.track("Items Quantity Edit Submitted", itemsQuantityEditSubmitted.a(), ListUtils2.buildOptions());
    }

    /**
     * Confirmation step of the payment method sequence, whose Started, Viewed, Selected and
     * Updated events are sent by nearby methods.
     */
    public void trackPaymentMethodConfirmed(PaymentMethodConfirmed paymentMethodConfirmed) {
        analytics.track("Payment Method Confirmed", paymentMethodConfirmed.a(), ListUtils2.buildOptions());
    }

    /**
     * Feature chosen in settings; support has its own "Support Feature Selected".
     */
    public void trackSettingsFeatureSelected(SettingsFeatureSelected settingsFeatureSelected) {
        analytics.track("Settings Feature Selected", settingsFeatureSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Successful account deletion; "Delete Account Error" further down reports a failed attempt
     * with different word order.
     */
    public void trackAccountDeleted(AccountDeleted accountDeleted) {
        analytics.track("Account Deleted", accountDeleted.a(), ListUtils2.buildOptions());
    }

    /**
     * View of a collection.
     */
    public void trackCollectionViewed(CollectionViewed collectionViewed) {
        analytics.track("Collection Viewed", collectionViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Generic link click, separate from "Ticket Comment Link Clicked".
     */
    public void trackLinkClicked(LinkClicked linkClicked) {
        analytics.track("Link Clicked", linkClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Selection step of the payment method sequence.
     */
    public void trackPaymentMethodSelected(PaymentMethodSelected paymentMethodSelected) {
        analytics.track("Payment Method Selected", paymentMethodSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on the show-all-categories control.
     */
    public void trackShowAllCategoriesClicked(ShowAllCategoriesClicked showAllCategoriesClicked) {
        analytics.track("Show All Categories Clicked", showAllCategoriesClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Account switcher event, distinct from the switch-account survey events.
     */
    public void trackAccountSwitcher(AccountSwitcher accountSwitcher) {
        analytics.track("Account Switcher", accountSwitcher.a(), ListUtils2.buildOptions());
    }

    /**
     * Connection failure event; the tracker only reports it and does not retry anything.
     */
    public void trackConnectionFailed(ConnectionFailed connectionFailed) {
        analytics.track("Connection Failed", connectionFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Sorting of a list; "Sort Clicked" further down is a separate event for the sort control.
     */
    public void trackListSorted(ListSorted listSorted) {
        analytics.track("List Sorted", listSorted.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of the payment method sequence.
     */
    public void trackPaymentMethodStarted(PaymentMethodStarted paymentMethodStarted) {
        analytics.track("Payment Method Started", paymentMethodStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Show-more control event.
     */
    public void trackShowMoreButton(ShowMoreButton showMoreButton) {
        analytics.track("Show More Button", showMoreButton.a(), ListUtils2.buildOptions());
    }

    /**
     * Adding all products at once; removal uses the "Remove All Products" events.
     */
    public void trackAddAllProducts(AddAllProducts addAllProducts) {
        analytics.track("Add All Products", addAllProducts.a(), ListUtils2.buildOptions());
    }

    /**
     * Change of credit seller options; "Credit Seller Options Interaction" is a separate, broader
     * event.
     */
    public void trackCreditSellerOptionsChange(CreditSellerOptionsChange creditSellerOptionsChange) {
        analytics.track("Credit Seller Options Change", creditSellerOptionsChange.a(), ListUtils2.buildOptions());
    }

    /**
     * Filtering of a list view, distinct from "Product List Filtered".
     */
    public void trackListViewFiltered(ListViewFiltered listViewFiltered) {
        analytics.track("List View Filtered", listViewFiltered.a(), ListUtils2.buildOptions());
    }

    /**
     * Change to an already chosen payment method.
     */
    public void trackPaymentMethodUpdated(PaymentMethodUpdated paymentMethodUpdated) {
        analytics.track("Payment Method Updated", paymentMethodUpdated.a(), ListUtils2.buildOptions());
    }

    /**
     * Failed social media login; the other social media events cover opening and section display.
     */
    public void trackSocialMediaLoginFailed(SocialMediaLoginFailed socialMediaLoginFailed) {
        analytics.track("Social Media Login Failed", socialMediaLoginFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * Generic alert display, separate from the rewards and clean-cart alerts.
     */
    public void trackAlertDisplayed(AlertDisplayed alertDisplayed) {
        analytics.track("Alert Displayed", alertDisplayed.a(), ListUtils2.buildOptions());
    }

    /**
     * Interaction with credit seller options.
     */
    public void trackCreditSellerOptionsInteraction(CreditSellerOptionsInteraction creditSellerOptionsInteraction) {
        analytics.track("Credit Seller Options Interaction", creditSellerOptionsInteraction.a(), ListUtils2.buildOptions());
    }

    public void trackLoginSuccessful() {
        // Sends an empty Properties, so a successful login is recorded with no properties from
        // this code.
        analytics.track("Login Successful", new Properties(), ListUtils2.buildOptions());
    }

    /**
     * View of the payment method screen.
     */
    public void trackPaymentMethodViewed(PaymentMethodViewed paymentMethodViewed) {
        analytics.track("Payment Method Viewed", paymentMethodViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Opening a social media link or app.
     */
    public void trackSocialMediaOpened(SocialMediaOpened socialMediaOpened) {
        analytics.track("Social Media Opened", socialMediaOpened.a(), ListUtils2.buildOptions());
    }

    /**
     * Generic back action; the storefront back icon has its own "Storefront Back Icon Clicked".
     */
    public void trackBackClicked(BackClicked backClicked) {
        analytics.track("Back Clicked", backClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Click in the credit seller selection; "Credit Seller Selection Viewed" is the view event.
     */
    public void trackCreditSellerSelectionClicked(CreditSellerSelectionClicked creditSellerSelectionClicked) {
        analytics.track("Credit Seller Selection Clicked", creditSellerSelectionClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a main category tile; "Main Category Tile Viewed" is the view event.
     */
    public void trackMainCategoryTileClicked(MainCategoryTileClicked mainCategoryTileClicked) {
        analytics.track("Main Category Tile Clicked", mainCategoryTileClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the pending approval screen.
     */
    public void trackPendingApprovalScreenViewed(PendingApprovalScreenViewed pendingApprovalScreenViewed) {
        analytics.track("Pending Approval Screen Viewed", pendingApprovalScreenViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Display of the social media section.
     */
    public void trackSocialMediaSectionDisplayed(SocialMediaSectionDisplayed socialMediaSectionDisplayed) {
        analytics.track("Social Media Section Displayed", socialMediaSectionDisplayed.a(), ListUtils2.buildOptions());
    }

    /**
     * View of a bank transfer code.
     */
    public void trackBankTransferCodeViewed(BankTransferCodeViewed bankTransferCodeViewed) {
        analytics.track("Bank Transfer Code Viewed", bankTransferCodeViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the credit seller selection.
     */
    public void trackCreditSellerSelectionViewed(CreditSellerSelectionViewed creditSellerSelectionViewed) {
        analytics.track("Credit Seller Selection Viewed", creditSellerSelectionViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * View of a main category tile.
     */
    public void trackMainCategoryTileViewed(MainCategoryTileViewed mainCategoryTileViewed) {
        analytics.track("Main Category Tile Viewed", mainCategoryTileViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Completed update of personal information.
     */
    public void trackPersonalInformationUpdateCompleted(PersonalInformationUpdateCompleted personalInformationUpdateCompleted) {
        analytics.track("Personal Information Update Completed", personalInformationUpdateCompleted.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a sort control, separate from the "List Sorted" result event.
     */
    public void trackSortClicked(SortClicked sortClicked) {
        analytics.track("Sort Clicked", sortClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Failed bank webview request, separate from the payment gateway webview failure.
     */
    public void trackBankWebviewRequestFailed(BankWebviewRequestFailed bankWebviewRequestFailed) {
        analytics.track("Bank Webview Request Failed", bankWebviewRequestFailed.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the credit seller summary.
     */
    public void trackCreditSellerSummaryViewed(CreditSellerSummaryViewed creditSellerSummaryViewed) {
        analytics.track("Credit Seller Summary Viewed", creditSellerSummaryViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Menu interaction event, alongside the breadcrumb interaction further down.
     */
    public void trackMenuInteraction(MenuInteraction menuInteraction) {
        analytics.track("Menu Interaction", menuInteraction.a(), ListUtils2.buildOptions());
    }

    /**
     * Opening the photo library, counterpart of "Camera Opened".
     */
    public void trackPhotoLibraryOpened(PhotoLibraryOpened photoLibraryOpened) {
        analytics.track("Photo Library Opened", photoLibraryOpened.a(), ListUtils2.buildOptions());
    }

    /**
     * Back icon on the storefront, reported apart from the generic "Back Clicked".
     */
    public void trackStorefrontBackIconClicked(StorefrontBackIconClicked storefrontBackIconClicked) {
        analytics.track("Storefront Back Icon Clicked", storefrontBackIconClicked.a(), ListUtils2.buildOptions());
    }

    public void trackBrandLogoClicked(BeesLogoClicked brandLogoClicked) {
        // The literal does not follow the method name or the parameter type's name, so finding
        // this event in reports means searching for the literal itself.
        analytics.track("Acme Logo Clicked", brandLogoClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Credit seller terms event.
     */
    public void trackCreditSellerTerms(CreditSellerTerms creditSellerTerms) {
        analytics.track("Credit Seller Terms", creditSellerTerms.a(), ListUtils2.buildOptions());
    }

    /**
     * Backing out of missing-email registration; "Canceled" has a single l.
     */
    public void trackMissingEmailRegistrationCanceled(MissingEmailRegistrationCanceled missingEmailRegistrationCanceled) {
        analytics.track("Missing Email Registration Canceled", missingEmailRegistrationCanceled.a(), ListUtils2.buildOptions());
    }

    /**
     * Confirmation step of the pick-up date sequence, which mirrors the checkout delivery date
     * steps under the "Pick Up Date" prefix.
     */
    public void trackPickUpDateConfirmed(PickUpDateConfirmed pickUpDateConfirmed) {
        analytics.track("Pick Up Date Confirmed", pickUpDateConfirmed.a(), ListUtils2.buildOptions());
    }

    /**
     * Choice of a suggested address.
     */
    public void trackSuggestedAddressSelected(SuggestedAddressSelected suggestedAddressSelected) {
        analytics.track("Suggested Address Selected", suggestedAddressSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * The literal writes "PDF" in capitals while the method name uses "Pdf"; the literal's casing
     * is what gets recorded.
     */
    public void trackBillPaymentPdfDownloaded(BillPaymentPdfDownloaded billPaymentPdfDownloaded) {
        analytics.track("Bill Payment PDF Downloaded", billPaymentPdfDownloaded.a(), ListUtils2.buildOptions());
    }

    /**
     * Download of a credit statement.
     */
    public void trackCreditStatementDownloaded(CreditStatementDownloaded creditStatementDownloaded) {
        analytics.track("Credit Statement Downloaded", creditStatementDownloaded.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of missing-email registration.
     */
    public void trackMissingEmailRegistrationStarted(MissingEmailRegistrationStarted missingEmailRegistrationStarted) {
        analytics.track("Missing Email Registration Started", missingEmailRegistrationStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Selection step of the pick-up date sequence.
     */
    public void trackPickUpDateSelected(PickUpDateSelected pickUpDateSelected) {
        analytics.track("Pick Up Date Selected", pickUpDateSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * The literal uses singular "Channel" here but plural "Channels" in the viewed event further
     * down.
     */
    public void trackSupportContactChannelSelected(SupportContactChannelSelected supportContactChannelSelected) {
        analytics.track("Support Contact Channel Selected", supportContactChannelSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a brand; the brand list and brand section have their own events.
     */
    public void trackBrandClicked(BrandClicked brandClicked) {
        analytics.track("Brand Clicked", brandClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Error while deleting the account, the failure counterpart of "Account Deleted".
     */
    public void trackDeleteAccountError(DeleteAccountError deleteAccountError) {
        analytics.track("Delete Account Error", deleteAccountError.a(), ListUtils2.buildOptions());
    }

    /**
     * Module execution event; which module ran can only come from the event object.
     */
    public void trackModuleExecution(ModuleExecution moduleExecution) {
        analytics.track("Module Execution", moduleExecution.a(), ListUtils2.buildOptions());
    }

    public void trackPickUpDateStarted(PickUpDateStarted pickUpDateStarted) {
        analytics.track("Pick Up Date Started\u200b", pickUpDateStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the support contact channels, in plural unlike the selected event.
     */
    public void trackSupportContactChannelsViewed(SupportContactChannelsViewed supportContactChannelsViewed) {
        analytics.track("Support Contact Channels Viewed", supportContactChannelsViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the brand list.
     */
    public void trackBrandListViewed(BrandListViewed brandListViewed) {
        analytics.track("Brand List Viewed", brandListViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Cancel of a delivery date edit, using "Cancel" like the items quantity edit.
     */
    public void trackDeliveryDateEditCancel(DeliveryDateEditCancel deliveryDateEditCancel) {
        analytics.track("Delivery Date Edit Cancel", deliveryDateEditCancel.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a more-information control; "Viewed" and "Closed" are separate events.
     */
    public void trackMoreInformationClicked(MoreInformationClicked moreInformationClicked) {
        analytics.track("More Information Clicked", moreInformationClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Change to an already chosen pick-up date.
     */
    public void trackPickUpDateUpdated(PickUpDateUpdated pickUpDateUpdated) {
        analytics.track("Pick Up Date Updated", pickUpDateUpdated.a(), ListUtils2.buildOptions());
    }

    /**
     * Feature chosen in support, separate from "Settings Feature Selected".
     */
    public void trackSupportFeatureSelected(SupportFeatureSelected supportFeatureSelected) {
        analytics.track("Support Feature Selected", supportFeatureSelected.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on a brand section.
     */
    public void trackBrandSectionClicked(BrandSectionClicked brandSectionClicked) {
        analytics.track("Brand Section Clicked", brandSectionClicked.a(), ListUtils2.buildOptions());
    }

    /**
     * Start of a delivery date edit.
     */
    public void trackDeliveryDateEditStarted(DeliveryDateEditStarted deliveryDateEditStarted) {
        analytics.track("Delivery Date Edit Started", deliveryDateEditStarted.a(), ListUtils2.buildOptions());
    }

    /**
     * Closing more-information content.
     */
    public void trackMoreInformationClosed(MoreInformationClosed moreInformationClosed) {
        analytics.track("More Information Closed", moreInformationClosed.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the pick-up date screen.
     */
    public void trackPickUpDateViewed(PickUpDateViewed pickUpDateViewed) {
        analytics.track("Pick Up Date Viewed", pickUpDateViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Call from the support hub, separate from "Support Hub Viewed".
     */
    public void trackSupportHubCalled(SupportHubCalled supportHubCalled) {
        analytics.track("Support Hub Called", supportHubCalled.a(), ListUtils2.buildOptions());
    }

    /**
     * View of a brand section.
     */
    public void trackBrandSectionViewed(BrandSectionViewed brandSectionViewed) {
        analytics.track("Brand Section Viewed", brandSectionViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Submission of a delivery date edit.
     */
    public void trackDeliveryDateEditSubmitted(DeliveryDateEditSubmitted deliveryDateEditSubmitted) {
        analytics.track("Delivery Date Edit Submitted", deliveryDateEditSubmitted.a(), ListUtils2.buildOptions());
    }

    /**
     * View of more-information content.
     */
    public void trackMoreInformationViewed(MoreInformationViewed moreInformationViewed) {
        analytics.track("More Information Viewed", moreInformationViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Switch of platform experience.
     */
    public void trackPlatformExperienceSwitched(PlatformExperienceSwitched platformExperienceSwitched) {
        analytics.track("Platform Experience Switched", platformExperienceSwitched.a(), ListUtils2.buildOptions());
    }

    /**
     * View of the support hub.
     */
    public void trackSupportHubViewed(SupportHubViewed supportHubViewed) {
        analytics.track("Support Hub Viewed", supportHubViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Breadcrumb interaction event.
     */
    public void trackBreadcrumbInteraction(BreadcrumbInteraction breadcrumbInteraction) {
        analytics.track("Breadcrumb Interaction", breadcrumbInteraction.a(), ListUtils2.buildOptions());
    }

    /**
     * View of a delivery date, separate from the checkout delivery date sequence.
     */
    public void trackDeliveryDateViewed(DeliveryDateViewed deliveryDateViewed) {
        analytics.track("Delivery Date Viewed", deliveryDateViewed.a(), ListUtils2.buildOptions());
    }

    /**
     * Click on My Account benefits, counterpart of "My Account Benefits Viewed".
     */
    public void trackMyAccountBenefitsClicked(MyAccountBenefitsClicked myAccountBenefitsClicked) {
        analytics.track("My Account Benefits Clicked", myAccountBenefitsClicked.a(), ListUtils2.buildOptions());
    }

    public void trackPocInfoCardDetailsViewed() {
        // No-argument event sent with an empty Properties; the literal writes "POC" in capitals
        // while the method name uses "Poc".
        analytics.track("POC Info Card Details Viewed", new Properties(), ListUtils2.buildOptions());
    }

    /**
     * Answered half of the account-switch survey, counterpart of "Switch Account Survey Viewed".
     */
    public void trackSwitchAccountSurveyAnswered(SwitchAccountSurveyAnswered switchAccountSurveyAnswered) {
        analytics.track("Switch Account Survey Answered", switchAccountSurveyAnswered.a(), ListUtils2.buildOptions());
    }

}
