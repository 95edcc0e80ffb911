package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Triggers when a user views the Challenge Result screen
 */
public final class ChallengeResultViewed extends BaseEvent {

    /**
     * Hands out the stored map itself rather than a copy.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    /**
     * Public and reassignable, so getProperties() reflects whatever was last assigned here.
     */
    public Properties mProperties;

    public ChallengeResultViewed(Properties properties) {
        mProperties = properties;
    }

    /**
     * Uses the same keys as ChallengeResultClicked except button_name. Setters each write one key
     * and return this builder for chaining.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Shares the builder's map with the event, so setters called afterwards change the built
         * event as well.
         */
        public ChallengeResultViewed build() {
            return new ChallengeResultViewed(properties);
        }

        /**
         * ID of the challenge
         */
        public Builder challengeId(String challengeId) {
            properties.putValue("challenge_id", challengeId);
            return this;
        }

        /**
         * Number of points awarded for completing challenge
         */
        public Builder challengePoints(Long challengePoints) {
            properties.putValue("challenge_points", challengePoints);
            return this;
        }

        /**
         * Current status of the challenges. Eg. active, in_progress, completed
         */
        public Builder challengeStatus(String challengeStatus) {
            properties.putValue("challenge_status", challengeStatus);
            return this;
        }

        /**
         * Indicates whether this is a loyal or acquisition challenge
         */
        public Builder challengeType(String challengeType) {
            properties.putValue("challenge_type", challengeType);
            return this;
        }

        /**
         * Running id for the challenge which is enrolled
         */
        public Builder executionId(String executionId) {
            properties.putValue("execution_id", executionId);
            return this;
        }

        /**
         * True the challenge is won, false if not won.
         */
        public Builder isWinner(Boolean isWinner) {
            properties.putValue("is_winner", isWinner);
            return this;
        }

        /**
         * Points that will increase after redeeming
         */
        public Builder pointsRedeemed(Long pointsRedeemed) {
            // A boxed Long taken as given; no sign or range is checked.
            properties.putValue("points_redeemed", pointsRedeemed);
            return this;
        }

        /**
         * Date on which the challenge is redeemed
         */
        public Builder redeemDate(String redeemDate) {
            properties.putValue("redeem_date", redeemDate);
            return this;
        }

        /**
         * Holds whether the user arrived to the page via a push notification or dashboard page.
         */
        public Builder referrer(String referrer) {
            // Free text with no enforced set of values.
            properties.putValue("referrer", referrer);
            return this;
        }

        /**
         * Result message of the challenge. Eg. won, lost, etc
         */
        public Builder resultMessage(String resultMessage) {
            properties.putValue("result_message", resultMessage);
            return this;
        }

        /**
         * Name of the screen on which the user is viewing the challenge
         */
        public Builder screenName(String screenName) {
            properties.putValue("screen_name", screenName);
            return this;
        }

        /**
         * Section name of the screen on which user has clicked
         */
        public Builder sectionName(String sectionName) {
            properties.putValue("section_name", sectionName);
            return this;
        }

        /**
         * Eligibility of the target for the challenge
         */
        public Builder targetGoal(Long targetGoal) {
            properties.putValue("target_goal", targetGoal);
            return this;
        }

        /**
         * Total units, total points, total unique products, etc
         */
        public Builder targetType(String targetType) {
            properties.putValue("target_type", targetType);
            return this;
        }

        /**
         * Progress value of the challenge attained till now
         */
        public Builder totalPurchases(Double totalPurchases) {
            properties.putValue("total_purchases", totalPurchases);
            return this;
        }

        /**
         * Unique id of the vendor
         */
        public Builder vendorId(String vendorId) {
            // Uses the camel case key "vendorId", not snake case; changing the spelling changes
            // the stored key.
            properties.putValue("vendorId", vendorId);
            return this;
        }
    }
}
