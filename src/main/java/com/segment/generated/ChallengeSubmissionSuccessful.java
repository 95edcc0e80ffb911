package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Triggers when user submits a challenge.
 */
public final class ChallengeSubmissionSuccessful extends BaseEvent {

    /**
     * Returns the stored map itself.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    /**
     * Public and reassignable; getProperties() returns its current value.
     */
    public Properties mProperties;

    public ChallengeSubmissionSuccessful(Properties properties) {
        mProperties = properties;
    }

    /**
     * Has the same keys as ChallengeSubmissionFailed except failure_reason. Each setter writes one
     * key and returns this builder.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * Hands the builder's map to the event by reference, so later setter calls also change
         * this event.
         */
        public ChallengeSubmissionSuccessful build() {
            return new ChallengeSubmissionSuccessful(properties);
        }

        /**
         * Details of the challenge
         */
        public Builder challengeDescription(String challengeDescription) {
            properties.putValue("challenge_description", challengeDescription);
            return this;
        }

        /**
         * Detailed description of the challenge
         */
        public Builder challengeDetailedDescription(String challengeDetailedDescription) {
            properties.putValue("challenge_detailed_description", challengeDetailedDescription);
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
         * Title of the challenge
         */
        public Builder challengeTitle(String challengeTitle) {
            properties.putValue("challenge_title", challengeTitle);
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
         * Execution method through which user has done the action
         */
        public Builder executionMethod(String executionMethod) {
            properties.putValue("execution_method", executionMethod);
            return this;
        }

        /**
         * Url to the image exposed to the user
         */
        public Builder imageUrl(String imageUrl) {
            // The URL string is not validated here.
            properties.putValue("image_url", imageUrl);
            return this;
        }

        /**
         * Holds whether the user arrived to the page via a push notification or dashboard page.
         */
        public Builder referrer(String referrer) {
            properties.putValue("referrer", referrer);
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
         * Date on which the challenge starts
         */
        public Builder startDate(String startDate) {
            properties.putValue("start_date", startDate);
            return this;
        }

        /**
         * Holds the general tiers you can reach depending on what points level you are
         */
        public Builder tierType(String tierType) {
            properties.putValue("tier_type", tierType);
            return this;
        }

        /**
         * Unique id of the vendor
         */
        public Builder vendorId(String vendorId) {
            // Stored under camel case "vendorId", not snake case; renaming changes the stored key.
            properties.putValue("vendorId", vendorId);
            return this;
        }
    }
}
