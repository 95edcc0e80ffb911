package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Triggers when user clicks in Challenge Result screen.
 */
public final class ChallengeResultClicked extends BaseEvent {

    /**
     * Returns the stored map itself, not a copy made here.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    /**
     * Public and not final; reassigning it changes what getProperties() reports.
     */
    public Properties mProperties;

    public ChallengeResultClicked(Properties properties) {
        mProperties = properties;
    }

    /**
     * Shares key names with the progress events where the fields match, and adds points_redeemed,
     * referrer and result_message. Unset keys are simply absent.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * The new event holds this builder's map, so later setter calls on the builder reach it
         * too.
         */
        public ChallengeResultClicked build() {
            return new ChallengeResultClicked(properties);
        }

        /**
         * Button name on the screen that user has clicked
         */
        public Builder buttonName(String buttonName) {
            properties.putValue("button_name", buttonName);
            return this;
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
         * points will increase after redeeming
         */
        public Builder pointsRedeemed(Long pointsRedeemed) {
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
         *  Tells whether the user arrived to the page via a push notification or dashboard page.
         */
        public Builder referrer(String referrer) {
            // Free text; no fixed set of values is enforced here.
            properties.putValue("referrer", referrer);
            return this;
        }

        /**
         * Result message of the challenge. Eg. won, lost, etc
         */
        public Builder resultMessage(String resultMessage) {
            // Stored as given. Nothing here keeps it consistent with isWinner, which is a separate
            // key.
            properties.putValue("result_message", resultMessage);
            return this;
        }

        /**
         * Name of the screen on which the user has clicked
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
            // The camel case key "vendorId" differs from the snake case used elsewhere; renaming
            // it moves the value to a new key.
            properties.putValue("vendorId", vendorId);
            return this;
        }
    }
}
