/*
 * Downloads the app list on a background thread and keeps only the entries meant for the running
 * app. The URL comes from the builder set in instance(), and the whole response body is read into
 * one string and parsed as a list of documents. Each document's five fields become an AppStore
 * when its DisplayTo value contains this app's package name. Any failure ends the work and returns
 * whatever was collected up to that point.
 */
package com.belrator.fruitplay.MLab.AsyncTask;

import android.content.Context;
import android.os.AsyncTask;

import com.mongodb.BasicDBList;
import com.mongodb.DBObject;
import com.mongodb.util.JSON;
import com.belrator.fruitplay.AppStore.AppStore;
import com.belrator.fruitplay.MLab.AppsQueryBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class GetAppsAsyncTask extends AsyncTask<String,Void, List<AppStore>> {

    private static final String TITLE = "Title";
    private static final String NAME = "AppName";
    private static final String PACKAGE = "Package";
    private static final String MESSAGE = "Message";
    private static final String DISPLAY_TO = "DisplayTo";

    /**
     * Both fields are static, so instance() overwrites them for every task of this class and the
     * last caller's context and builder win.
     */
    private static Context mContext;
    private static AppsQueryBuilder mAppsQueryBuilder;

    private GetAppsAsyncTask() { }

    public static GetAppsAsyncTask instance(Context context, AppsQueryBuilder appsQueryBuilder){
        mAppsQueryBuilder = appsQueryBuilder;
        mContext = context;
        return new GetAppsAsyncTask();
    }

    @Override
    protected List<AppStore> doInBackground(String... urls) {

        List<AppStore> lst_apps= new ArrayList<>();

        try
        {
            URL url = new URL(mAppsQueryBuilder.buildGetAppsURL());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("GET");

            conn.setRequestProperty("Accept", "application/json");

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));


            String temp_output;
            String server_output="";
            while ((temp_output = br.readLine()) != null)
            {
                server_output += temp_output + "\n";
            }
            br.close();
            conn.disconnect();

            String packageName = mContext.getApplicationContext().getPackageName();

            // Wrapping the response, expected to be a JSON array, under the key list makes the
            // parser return an object from which the array is read as a BasicDBList.
            String jsonData = "{ list: " + server_output + "}";
            DBObject dbObj = (DBObject) JSON.parse(jsonData);
            BasicDBList list = (BasicDBList) dbObj.get("list");

            for (Object item : list)
            {
                DBObject dbObject = (DBObject) item;

                // Each of the five fields must be present; a missing one throws, the catch below
                // ends the loop, and only the apps added so far are returned.
                String title = dbObject.get(TITLE).toString();
                String name = dbObject.get(NAME).toString();
                String pack = dbObject.get(PACKAGE).toString();
                String message = dbObject.get(MESSAGE).toString();
                String display = dbObject.get(DISPLAY_TO).toString();

                // This is a substring test: with package com.x.game, DisplayTo "com.x.game,com.y"
                // matches, and so does "com.x.game2".
                if (display.contains(packageName)){
                    AppStore appStore = new AppStore(title, name, pack, message, display);
                    lst_apps.add(appStore);
                }

            }
        }
        catch(Exception ex)
        {
        }

        return lst_apps;
    }
}
