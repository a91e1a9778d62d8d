package com.google.ads.consent;

/**
 * Stand-in for the ads consent SDK's consent status (the consent SDK is not served here).
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
