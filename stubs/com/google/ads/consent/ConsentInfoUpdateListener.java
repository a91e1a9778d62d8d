package com.google.ads.consent;

/**
 * Stand-in for the ads consent SDK's listener (the consent SDK is not served here).
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
