/*
 * Sends one User to the remote store on a background thread. The builder given to instance()
 * supplies the target URL and turns the User into a JSON object. That object is posted as a UTF-8
 * body, and the task reports success as a Boolean. instance() must be called first so that the
 * static builder is set before the task runs.
 */
package com.belrator.fruitplay.MLab.AsyncTask;

import android.os.AsyncTask;

import com.belrator.fruitplay.MLab.Model.User;
import com.belrator.fruitplay.MLab.UserQueryBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Posts a User as JSON. params[0] must be a User. An answer other than 2xx, or any exception,
 * including a bad cast or a missing argument, yields false.
 */
public class CreateUserAsyncTask extends AsyncTask<Object, Void, Boolean> {
    /**
     * Static, so each call to instance() replaces the builder for every task of this class,
     * including ones already running.
     */
    private static UserQueryBuilder _userQueryBuilder;

    private CreateUserAsyncTask() { }

    public static CreateUserAsyncTask instance(UserQueryBuilder userQueryBuilder){
        _userQueryBuilder = userQueryBuilder;
        return new CreateUserAsyncTask();
    }

    @Override
    protected Boolean doInBackground(Object... params) {

        Boolean result = false;
        try {
            User entity = (User) params[0];

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost request = new HttpPost(_userQueryBuilder.buildCreateEntityURL());

            JSONObject jsonObjectToPost = _userQueryBuilder.createUser(entity);
            StringEntity requestBody = new StringEntity(jsonObjectToPost.toString(),"UTF-8");

            request.addHeader("content-type","application/json; charset=utf-8");
            request.setEntity(requestBody);
            HttpResponse response = httpClient.execute(request);

            // Integer division keeps only the hundreds digit: 201 / 100 is 2, so true; 404 / 100
            // is 4, so false.
            result = response.getStatusLine().getStatusCode() / 100 == 2;
            httpClient.getConnectionManager().shutdown();
        }
        catch (Exception ex) {
            result = false;
        }

        return result;
    }
}
