/*
 * Shows a list of app names and opens the store page of the app that is tapped. The names come
 * from AppStoreManager's list plus whatever a GetAppsAsyncTask fetches with an AppsQueryBuilder.
 * The fetch is awaited inside onCreate with get, so the list is complete before the adapter is
 * built, and a failure leaves out every fetched app. Names are added in the same order as apps, so
 * a row's position indexes the matching AppStore.
 */
package com.belrator.fruitplay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.belrator.fruitplay.AppStore.AppStore;
import com.belrator.fruitplay.AppStore.AppStoreManager;
import com.belrator.fruitplay.MLab.AppsQueryBuilder;
import com.belrator.fruitplay.MLab.AsyncTask.GetAppsAsyncTask;
import com.belrator.fruitplay.Utils.AdMobUtil;
import com.belrator.fruitplay.Utils.CommonUtil;
import com.belrator.fruitplay.Utils.MediaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the other apps that the online app list shows to this game; a tap opens an app's store
 * page.
 */
public class MoreAppsActivity extends AppCompatActivity {
    @BindView(R.id.lvwMoreApps)
    ListView lvwMoreApps;

    @BindView(R.id.ads_banner)
    AdView adBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        // Binding has to follow setContentView, because the views are searched for in the window
        // set up there.
        ButterKnife.bind(this);

        AdMobUtil.showBannerAdsStandard(this, this.adBanner);

        // apps is final so the click listener below can read it after onCreate returns.
        final List<AppStore> apps = AppStoreManager.getApps();
        try {
            apps.addAll(GetAppsAsyncTask.instance(this, new AppsQueryBuilder()).execute().get());
        } catch (Exception ex) {
            // The list stays empty when the apps can't be fetched.
        }

        List<String> names = new ArrayList<>();
        for (AppStore app : apps) {
            names.add(app.Name);
        }
        // The adapter holds only the name strings, so getItem returns a name and not an AppStore;
        // OnlineTest relies on this.
        lvwMoreApps.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));

        lvwMoreApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // tapMenu is called on the tapped row before the store page opens.
                new MediaUtil(MoreAppsActivity.this).tapMenu(v);
                CommonUtil.openStorePage(MoreAppsActivity.this, apps.get(position).Package);
            }
        });
    }
}
