package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Triggers when user visits Challenge Progress screen.
 */
public final class ChallengeProgressViewed extends BaseEvent {

    /**
     * Gives back the same map the event was constructed with, not a copy made here.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    /**
     * Public and reassignable; getProperties() returns whatever this field holds at the time of the
     * call.
     */
    public Properties mProperties;

    /**
     * Keeps the given map unchanged; this class checks no keys or values.
     */
    public ChallengeProgressViewed(Properties properties) {
        mProperties = properties;
    }

    /**
     * Uses the same keys as ChallengeProgressClicked, without button_name. Each setter writes one
     * key and returns the builder, and a later call for the same key replaces the earlier value.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * The event keeps a reference to this builder's map, so further setter calls on the
         * builder also alter events already built.
         */
        public ChallengeProgressViewed build() {
            return new ChallengeProgressViewed(properties);
        }

        /**
         * ID of the challenge
         */
        public Builder challengeId(String challengeId) {
            properties.putValue("challenge_id", challengeId);
            return this;
        }

        /**
         * Points you will get for completing challenge
         */
        public Builder challengePoints(Long challengePoints) {
            properties.putValue("challenge_points", challengePoints);
            return this;
        }

        /**
         * Status of the challenge. Active, In-progress or Completed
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
         * Challenge type
         */
        public Builder challengeType(String challengeType) {
            properties.putValue("challenge_type", challengeType);
            return this;
        }

        /**
         * Number of days in the challenge
         */
        public Builder daysInChallenge(Long daysInChallenge) {
            properties.putValue("days_in_challenge", daysInChallenge);
            return this;
        }

        /**
         * Date on which the challenge ends
         */
        public Builder endDate(String endDate) {
            properties.putValue("end_date", endDate);
            return this;
        }

        /**
         * Id of the challenge that is enrolled
         */
        public Builder executionId(String executionId) {
            properties.putValue("execution_id", executionId);
            return this;
        }

        /**
         * A boolean for whether the points are redeemed
         */
        public Builder isRedeemed(Boolean isRedeemed) {
            properties.putValue("is_redeemed", isRedeemed);
            return this;
        }

        /**
         * A boolean for if the challenge is completed successfully.
         */
        public Builder isWinner(Boolean isWinner) {
            properties.putValue("is_winner", isWinner);
            return this;
        }

        /**
         * Target points left to complete challenge minus how many points are won so far.
         */
        public Builder leftToTarget(Long leftToTarget) {
            // Supplied by the caller; the builder does not subtract anything from targetGoal to
            // produce it.
            properties.putValue("left_to_target", leftToTarget);
            return this;
        }

        /**
         * Month for which page is being viewed
         */
        public Builder monthViewed(String monthViewed) {
            properties.putValue("month_viewed", monthViewed);
            return this;
        }

        /**
         * Date on which you redeem your points
         */
        public Builder redeemDate(String redeemDate) {
            properties.putValue("redeem_date", redeemDate);
            return this;
        }

        /**
         * ID of the screen the user is on
         */
        public Builder screenId(Long screenId) {
            properties.putValue("screen_id", screenId);
            return this;
        }

        /**
         * Name of the screen the user is on
         */
        public Builder screenName(String screenName) {
            properties.putValue("screen_name", screenName);
            return this;
        }

        /**
         * Section name of the screen the user is looking at
         */
        public Builder sectionName(String sectionName) {
            properties.putValue("section_name", sectionName);
            return this;
        }

        /**
         * Date on which the challenge starts
         */
        public Builder startDate(String startDate) {
            properties.putValue("start_date", startDate);
            return this;
        }

        /**
         * Target points to complete challenge
         */
        public Builder targetGoal(Long targetGoal) {
            properties.putValue("target_goal", targetGoal);
            return this;
        }

        /**
         * Type of goal to complete challenge
         */
        public Builder targetType(String targetType) {
            properties.putValue("target_type", targetType);
            return this;
        }

        /**
         * Time left to complete challenge
         */
        public Builder timeLeft(String timeLeft) {
            properties.putValue("time_left", timeLeft);
            return this;
        }

        /**
         * The completed purchase amount towards the challenge
         */
        public Builder totalPurchases(Double totalPurchases) {
            // A Double, unlike the Long point counts, so fractional amounts pass through
            // unchanged.
            properties.putValue("total_purchases", totalPurchases);
            return this;
        }

        /**
         * Unique id of the vendor
         */
        public Builder vendorId(String vendorId) {
            // Stored under the camel case key "vendorId", unlike the snake case keys around it.
            // Keep that exact spelling when changing this.
            properties.putValue("vendorId", vendorId);
            return this;
        }
    }
}
