package com.belrator.fruitplay.MLab;

/**
 * Addresses of the mLab Data API: <base>/databases/<database>/collections/<collection>?apiKey=<key>.
 * The base and the key are the system properties mlab.baseUrl and mlab.apiKey; the base defaults
 * to the mLab service.
 */
public abstract class BaseQueryBuilder
{
    public static final String BASE_URL_SETTING = "mlab.baseUrl";
    public static final String API_KEY_SETTING = "mlab.apiKey";

    public abstract String getDatabaseName();

    /**
     * Ends with "collections/", so the caller appends the collection name.
     */
    public String getBaseUrl() {
        return System.getProperty(BASE_URL_SETTING, "https://api.mlab.com/api/1")
                + "/databases/" + getDatabaseName() + "/collections/";
    }

    public String docApiKeyUrl() {
        return "?apiKey=" + System.getProperty(API_KEY_SETTING, "");
    }
}
