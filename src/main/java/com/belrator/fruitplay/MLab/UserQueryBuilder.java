/*
 * Builds the URL for posting to the EnglishGameUser collection and turns a User into the JSON body
 * that CreateUserAsyncTask sends.
 */
package com.belrator.fruitplay.MLab;

import com.belrator.fruitplay.MLab.Model.User;

import org.json.JSONException;
import org.json.JSONObject;

// All query strings created here.
public class UserQueryBuilder extends BaseQueryBuilder
{
    public UserQueryBuilder() { }

    @Override
    public String getDatabaseName() {
        return "appinformation";
    }

    public String buildCreateEntityURL() {
        return getBaseUrl() + documentRequest() + docApiKeyUrl();
    }

    public String documentRequest() {
        return "EnglishGameUser";
    }

    /**
     * Only Nationality and DateCreated are written, not Id. A null value leaves its key out, and
     * on JSONException the partly filled object is still returned.
     */
    public JSONObject createUser(User user) {
        JSONObject userObj = new JSONObject();
        try {
            userObj.put("Nationality", user.getNationality());
            userObj.put("DateCreated", user.DateCreated);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return userObj;
    }
}
