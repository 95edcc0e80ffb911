package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Triggers when user clicks on Challenge Progress screen.
 */
public final class ChallengeProgressClicked extends BaseEvent {

    /**
     * Returns the map held in mProperties itself, so changes made to that map later also show up
     * in this event.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    /**
     * Public and not final, so any code that reassigns it changes what getProperties() returns from
     * then on.
     */
    public Properties mProperties;

    /**
     * Stores the given map as it is; this class adds no keys and requires none.
     */
    public ChallengeProgressClicked(Properties properties) {
        mProperties = properties;
    }

    /**
     * Collects values into one Properties map. Each setter stores a single key and returns this
     * builder so calls can be chained. A key whose setter is never called is left out of the map.
     * Calling the same setter twice leaves the later value.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Passes the builder's own map to the event. Setter calls made after build() therefore
         * also change that event, and two build() calls give events that share one map.
         */
        public ChallengeProgressClicked build() {
            return new ChallengeProgressClicked(properties);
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
            // Counts such as points and days are boxed Longs; no range or sign is checked here.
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
         * Title of the challenge
         */
        public Builder challengeTitle(String challengeTitle) {
            properties.putValue("challenge_title", challengeTitle);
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
         * Number of days since enrolled in challenge
         */
        public Builder daysInChallenge(Long daysInChallenge) {
            properties.putValue("days_in_challenge", daysInChallenge);
            return this;
        }

        /**
         * Ending date of the challenge
         */
        public Builder endDate(String endDate) {
            // Dates are plain strings, and no format is checked here.
            properties.putValue("end_date", endDate);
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
         * True the challenge is redeemed, false if not redeemed.
         */
        public Builder isRedeemed(Boolean isRedeemed) {
            properties.putValue("is_redeemed", isRedeemed);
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
         * Points left for the challenge to complete
         */
        public Builder leftToTarget(Long leftToTarget) {
            // The caller supplies this value; it is not worked out from targetGoal or
            // totalPurchases here.
            properties.putValue("left_to_target", leftToTarget);
            return this;
        }

        /**
         * Month for which the challenge is viewed
         */
        public Builder monthViewed(String monthViewed) {
            properties.putValue("month_viewed", monthViewed);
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
         * Id of the screen
         */
        public Builder screenId(Long screenId) {
            properties.putValue("screen_id", screenId);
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
         * Starting date of the challenge
         */
        public Builder startDate(String startDate) {
            properties.putValue("start_date", startDate);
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
         * Time left for the challenge to complete
         */
        public Builder timeLeft(String timeLeft) {
            properties.putValue("time_left", timeLeft);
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
            // This key is camel case while the other keys are snake case; renaming it changes the
            // key the value is stored under.
            properties.putValue("vendorId", vendorId);
            return this;
        }
    }
}
