/*
 * Builds the URL that fetches the Apps collection by joining the inherited base URL, the name
 * "Apps" and the inherited key suffix.
 */
package com.belrator.fruitplay.MLab;

// All query strings created here.
public class AppsQueryBuilder extends BaseQueryBuilder
{
    public AppsQueryBuilder() { }

    @Override
    public String getDatabaseName() {
        return "app_information";
    }

    public String documentRequest() {
        return "Apps";
    }

    public String buildGetAppsURL() {
        return getBaseUrl() + documentRequest() + docApiKeyUrl();
    }
}
