/*
 * Records a completed order as a Segment properties map. Chained Builder setters each write one
 * fixed key, such as identifiers, delivery data, fees, points, purchase-order data, products and
 * totals, into a map owned by the builder. build() wraps that same map in the event. The builder
 * stores each value on its own, so no field is derived from another or checked against another.
 */
package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;
import unnamed.ListUtils2;

/**
 * Event (or list item of an event) sent through Segment; its Builder takes each value as the
 * callers give it, nested events and lists as their Segment properties.
 */
public final class OrderCompleted extends BaseEvent {

  /**
   * Public and not final, so the map can be replaced after construction, and getProperties() then
   * returns the new one.
   */
  public Properties properties;

  public OrderCompleted(Properties properties) {
    this.properties = properties;
  }

  @Override
  public Properties getProperties() {
    return this.properties;
  }

  public static class Builder {

    /**
     * One map per builder, never reassigned. Every setter writes here and build() hands over this
     * instance, so setters called after build() still change the built event.
     */
    private final Properties properties = new Properties();

    public Builder accountId(Object accountId) {
      // Calling a setter twice overwrites the key, so accountId("a") then accountId("b") leaves
      // only the entry derived from "b". The Object parameter lets any type compile.
      properties.putValue("account_id", ListUtils2.toPropertyValue(accountId));
      return this;
    }

    public Builder batchId(Object batchId) {
      properties.putValue("batch_id", ListUtils2.toPropertyValue(batchId));
      return this;
    }

    public Builder cartId(Object cartId) {
      properties.putValue("cart_id", ListUtils2.toPropertyValue(cartId));
      return this;
    }

    public Builder creditLimit(Object creditLimit) {
      properties.putValue("credit_limit", ListUtils2.toPropertyValue(creditLimit));
      return this;
    }

    public Builder currency(Object currency) {
      properties.putValue("currency", ListUtils2.toPropertyValue(currency));
      return this;
    }

    public Builder deliveryDate(Object deliveryDate) {
      properties.putValue("delivery_date", ListUtils2.toPropertyValue(deliveryDate));
      return this;
    }

    public Builder deliveryDateMinimumOrder(Object deliveryDateMinimumOrder) {
      // Stored under its own key; it is not computed from delivery_date or compared with it.
      properties.putValue("delivery_date_minimum_order", ListUtils2.toPropertyValue(deliveryDateMinimumOrder));
      return this;
    }

    public Builder deliveryFee(Object deliveryFee) {
      properties.putValue("delivery_fee", ListUtils2.toPropertyValue(deliveryFee));
      return this;
    }

    public Builder deliveryType(Object deliveryType) {
      properties.putValue("delivery_type", ListUtils2.toPropertyValue(deliveryType));
      return this;
    }

    public Builder discount(Object discount) {
      // discount, the fees, shipping, tax, revenue and total are each stored independently. The
      // builder computes no sum, so a total that disagrees with its parts is built without
      // complaint.
      properties.putValue("discount", ListUtils2.toPropertyValue(discount));
      return this;
    }

    public Builder emptyTotal(Object emptyTotal) {
      properties.putValue("empty_total", ListUtils2.toPropertyValue(emptyTotal));
      return this;
    }

    public Builder hasPickupEmpties(Object hasPickupEmpties) {
      // Not linked to empty_total; either can be set without the other.
      properties.putValue("has_pickup_empties", ListUtils2.toPropertyValue(hasPickupEmpties));
      return this;
    }

    public Builder isExpressDateAvailable(Object isExpressDateAvailable) {
      properties.putValue("is_express_date_available", ListUtils2.toPropertyValue(isExpressDateAvailable));
      return this;
    }

    public Builder isFlexibleDateAvailable(Object isFlexibleDateAvailable) {
      properties.putValue("is_flexible_date_available", ListUtils2.toPropertyValue(isFlexibleDateAvailable));
      return this;
    }

    public Builder isPayWithPointsAvailable(Object isPayWithPointsAvailable) {
      // No check ties this flag to pay_with_points_added or pay_with_points_monetary_value; any
      // combination can be built.
      properties.putValue("is_pay_with_points_available", ListUtils2.toPropertyValue(isPayWithPointsAvailable));
      return this;
    }

    public Builder isPoNumberRequired(Object isPoNumberRequired) {
      // Setting this flag does not require po_number or po_date; those keys stay absent unless
      // their own setters run.
      properties.putValue("is_po_number_required", ListUtils2.toPropertyValue(isPoNumberRequired));
      return this;
    }

    public Builder orderId(Object orderId) {
      properties.putValue("order_id", ListUtils2.toPropertyValue(orderId));
      return this;
    }

    public Builder payWithPointsAdded(Object payWithPointsAdded) {
      properties.putValue("pay_with_points_added", ListUtils2.toPropertyValue(payWithPointsAdded));
      return this;
    }

    public Builder payWithPointsMonetaryValue(Object payWithPointsMonetaryValue) {
      properties.putValue("pay_with_points_monetary_value", ListUtils2.toPropertyValue(payWithPointsMonetaryValue));
      return this;
    }

    public Builder paymentFee(Object paymentFee) {
      properties.putValue("payment_fee", ListUtils2.toPropertyValue(paymentFee));
      return this;
    }

    public Builder paymentMethod(Object paymentMethod) {
      properties.putValue("payment_method", ListUtils2.toPropertyValue(paymentMethod));
      return this;
    }

    public Builder poDate(Object poDate) {
      properties.putValue("po_date", ListUtils2.toPropertyValue(poDate));
      return this;
    }

    public Builder poNumber(Object poNumber) {
      properties.putValue("po_number", ListUtils2.toPropertyValue(poNumber));
      return this;
    }

    public Builder pointsEarned(Object pointsEarned) {
      properties.putValue("points_earned", ListUtils2.toPropertyValue(pointsEarned));
      return this;
    }

    public Builder pointsRedeemed(Object pointsRedeemed) {
      // Stored as given, not derived from points_redeemed_pay_with_points and
      // points_redeemed_redeemables, which have their own setters.
      properties.putValue("points_redeemed", ListUtils2.toPropertyValue(pointsRedeemed));
      return this;
    }

    public Builder pointsRedeemedPayWithPoints(Object pointsRedeemedPayWithPoints) {
      properties.putValue("points_redeemed_pay_with_points", ListUtils2.toPropertyValue(pointsRedeemedPayWithPoints));
      return this;
    }

    public Builder pointsRedeemedRedeemables(Object pointsRedeemedRedeemables) {
      properties.putValue("points_redeemed_redeemables", ListUtils2.toPropertyValue(pointsRedeemedRedeemables));
      return this;
    }

    public Builder products(Object products) {
      // Takes any Object, so a single value or a collection both compile. The stored value is
      // whatever ListUtils2.toPropertyValue returns for it.
      properties.putValue("products", ListUtils2.toPropertyValue(products));
      return this;
    }

    public Builder promotionCode(Object promotionCode) {
      properties.putValue("promotion_code", ListUtils2.toPropertyValue(promotionCode));
      return this;
    }

    public Builder queryId(Object queryId) {
      properties.putValue("query_id", ListUtils2.toPropertyValue(queryId));
      return this;
    }

    public Builder revenue(Object revenue) {
      properties.putValue("revenue", ListUtils2.toPropertyValue(revenue));
      return this;
    }

    public Builder shipping(Object shipping) {
      properties.putValue("shipping", ListUtils2.toPropertyValue(shipping));
      return this;
    }

    public Builder storeId(Object storeId) {
      properties.putValue("store_id", ListUtils2.toPropertyValue(storeId));
      return this;
    }

    public Builder tax(Object tax) {
      properties.putValue("tax", ListUtils2.toPropertyValue(tax));
      return this;
    }

    public Builder total(Object total) {
      properties.putValue("total", ListUtils2.toPropertyValue(total));
      return this;
    }

    public Builder vendorId(Object vendorId) {
      // Camel-case key among snake_case ones; the property is sent under exactly the name
      // vendorId.
      properties.putValue("vendorId", ListUtils2.toPropertyValue(vendorId));
      return this;
    }

    /**
     * Any subset of setters, including none, may run before this; an unset key is absent from the
     * map.
     */
    public OrderCompleted build() {
      return new OrderCompleted(properties);
    }
  }
}
