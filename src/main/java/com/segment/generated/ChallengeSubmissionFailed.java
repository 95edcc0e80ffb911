package com.segment.generated;

import com.segment.analytics.Properties;

import unnamed.BaseEvent;

/**
 * Triggers when user submits a challenge and gets an error.
 */
public final class ChallengeSubmissionFailed extends BaseEvent {

    /**
     * Returns the same map object the event holds.
     */
    @Override public Properties getProperties() {
        return mProperties;
    }

    /**
     * Public and not final, so it can be replaced after construction.
     */
    public Properties mProperties;

    public ChallengeSubmissionFailed(Properties properties) {
        mProperties = properties;
    }

    /**
     * Each setter stores one key and returns the builder. Keys that are never set do not appear,
     * so calling build() first yields an event with an empty map.
     */
    public static class Builder {

        private Properties properties;

        public Builder() {
            properties = new Properties();
        }

        /**
         * The event keeps this builder's map by reference, so setter calls after build() change it
         * too.
         */
        public ChallengeSubmissionFailed build() {
            return new ChallengeSubmissionFailed(properties);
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
            // Date strings are stored as given, with no format check.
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
         * Reason for failure
         */
        public Builder failureReason(String failureReason) {
            // Plain text; no exception or error object is attached, only this string.
            properties.putValue("failure_reason", failureReason);
            return this;
        }

        /**
         * Url to the image exposed to the user
         */
        public Builder imageUrl(String imageUrl) {
            // Stored as a string; the URL is not parsed or checked here.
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
         * Name of the screen on which the user had submitted the challenge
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
            // Camel case key "vendorId", unlike the snake case keys; keep this spelling when
            // editing.
            properties.putValue("vendorId", vendorId);
            return this;
        }
    }
}
