package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * User confirms the selected delivery date
 */
public final class CheckoutDeliveryDateConfirmed extends BaseEvent {

    /**
     * Returns the stored map itself, not a copy.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    public Properties mProperties;

    public CheckoutDeliveryDateConfirmed(Properties properties) {
        mProperties = properties;
    }

    /**
     * Each setter writes one key and returns the builder. Keys left unset are absent from the
     * event.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        public Builder accountId(String accountId) {
            properties.putValue("account_id", accountId);
            return this;
        }

        /**
         *  remaining amount to be spend to get free delivery
         */
        public Builder amountLeft(Double amountLeft) {
            // Supplied by the caller; it is not computed here from total or
            // deliveryDateMinimumOrder.
            properties.putValue("amount_left", amountLeft);
            return this;
        }

        /**
         * The event holds this builder's map by reference, so setter calls made afterwards also
         * change it.
         */
        public CheckoutDeliveryDateConfirmed build() {
            return new CheckoutDeliveryDateConfirmed(properties);
        }

        /**
         * Unique cart identification
         */
        public Builder cartId(String cartId) {
            properties.putValue("cart_id", cartId);
            return this;
        }

        /**
         * Es. AUD or EUR or USD, ...
         */
        public Builder currency(String currency) {
            // The money amounts are bare Doubles with no currency attached; this separate string
            // is the only currency field, and it is not checked.
            properties.putValue("currency", currency);
            return this;
        }

        /**
         * Represents a date of delivery (NOT time)
         */
        public Builder deliveryDate(String deliveryDate) {
            // A date string stored as given, with no format check.
            properties.putValue("delivery_date", deliveryDate);
            return this;
        }

        /**
         * Original Minimum Order for the Delivery Date selected
         */
        public Builder deliveryDateMinimumOrder(Double deliveryDateMinimumOrder) {
            properties.putValue("delivery_date_minimum_order", deliveryDateMinimumOrder);
            return this;
        }

        /**
         * Original price of the delivery
         */
        public Builder deliveryFee(Double deliveryFee) {
            properties.putValue("delivery_fee", deliveryFee);
            return this;
        }

        /**
         * Delivery type
         */
        public Builder deliveryType(String deliveryType) {
            properties.putValue("delivery_type", deliveryType);
            return this;
        }

        /**
         * Original Discount applied to this Delivery Date
         */
        public Builder discount(Double discount) {
            properties.putValue("discount", discount);
            return this;
        }

        /**
         * This property is a Boolean, relative to  express delivery (TRUE or FALSE)
         */
        public Builder isExpressDateAvailable(Boolean isExpressDateAvailable) {
            // These three Booleans are independent keys; nothing here stops more than one from
            // being true.
            properties.putValue("is_express_date_available", isExpressDateAvailable);
            return this;
        }

        /**
         * This Boolean property indicates if the display is a flexible delivery (TRUE or FALSE)
         */
        public Builder isFlexibleDateAvailable(Boolean isFlexibleDateAvailable) {
            properties.putValue("is_flexible_date_available", isFlexibleDateAvailable);
            return this;
        }

        /**
         * This Boolean property indicates if the display is a regular delivery (TRUE or FALSE)
         */
        public Builder isRegularDate(Boolean isRegularDate) {
            properties.putValue("is_regular_date", isRegularDate);
            return this;
        }

        public Builder originalQuantity(Long originalQuantity) {
            properties.putValue("original_quantity", originalQuantity);
            return this;
        }

        /**
         * Unique ID of the Point of Contact
         */
        public Builder pocId(String pocId) {
            properties.putValue("poc_id", pocId);
            return this;
        }

        /**
         * Holds whether the user arrived to the page via a push notification or dashboard page.
         */
        public Builder referrer(String referrer) {
            properties.putValue("referrer", referrer);
            return this;
        }

        public Builder revenue(Double revenue) {
            properties.putValue("revenue", revenue);
            return this;
        }

        public Builder screenName(String screenName) {
            properties.putValue("screen_name", screenName);
            return this;
        }

        /**
         * Shipping cost
         */
        public Builder shipping(Double shipping) {
            properties.putValue("shipping", shipping);
            return this;
        }

        /**
         * Identification number of the  store that the cart is being opened in
         */
        public Builder storeId(String storeId) {
            properties.putValue("store_id", storeId);
            return this;
        }

        /**
         * Tax cost
         */
        public Builder tax(Double tax) {
            properties.putValue("tax", tax);
            return this;
        }

        /**
         * Total amount of the cart
         */
        public Builder total(Double total) {
            // Stored as given; it is not recomputed here from revenue, tax, shipping or
            // deliveryFee.
            properties.putValue("total", total);
            return this;
        }

        /**
         * Camel case "vendorId", unlike the snake case keys; renaming changes the stored key.
         */
        public Builder vendorId(String vendorId) {
            properties.putValue("vendorId", vendorId);
            return this;
        }
    }
}
