/*
 * Loads AdMob banner and interstitial ads unless the stored locationInEu flag is set; when it is
 * set, every load method does nothing. Interstitial frequency is throttled by counters kept in
 * shared preferences, so the counts survive restarts. Buttons hidden while an ad loads are shown
 * again after a fixed delay taken from GlobalUtil. Methods that post a delayed runnable create a
 * Handler on the calling thread, so they must run on a thread with a Looper, such as the main
 * thread.
 */
package com.belrator.fruitplay.Utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belrator.fruitplay.R;

public class AdMobUtil
{
	public static void showBannerAdsStandard(Context mcontext, final AdView bannerAds)
	{
		// The banner stays hidden until the listener below reports a loaded ad; if loading fails,
		// it remains gone.
		bannerAds.setVisibility(View.GONE);
		
		if(!isLocationInEU(mcontext))
		{	
			bannerAds.setAdListener(new AdListener()
			{
		        @Override
		        public void onAdLoaded()
		        {
		        	bannerAds.setVisibility(View.VISIBLE);
		        }
			});
			
			AdRequest adRequest = new AdRequest.Builder()
										       	.addTestDevice(GlobalUtil.TEST_DEVICE_ID)
										       	.build();
			bannerAds.loadAd(adRequest);
		}
	}
	
	public static void showBannerAds(Context mcontext, AdView bannerAds)
	{
		if(!isLocationInEU(mcontext))
		{	
			AdRequest adRequest = new AdRequest.Builder()
									       	.addTestDevice(GlobalUtil.TEST_DEVICE_ID)
									       	.build();
			bannerAds.loadAd(adRequest);
		}
	}

	public static void showBannerAds(Context mcontext, AdView bannerAds, final Button btn)
	{
		if(!isLocationInEU(mcontext))
		{	
			// The button comes back after WAITING_TIME_DISPLAY_BANNER_AD milliseconds, 1000 by
			// default, whether or not the banner loaded.
			btn.setVisibility(View.INVISIBLE);
			
			AdRequest adRequest = new AdRequest.Builder()
									       	.addTestDevice(GlobalUtil.TEST_DEVICE_ID)
									       	.build();
			bannerAds.loadAd(adRequest);
			
    		final Handler handler = new Handler();
    		handler.postDelayed(new Runnable() 
    		{
    		  @Override
    		  public void run() 
    		  {
    			  btn.setVisibility(View.VISIBLE);
    		  }
    		}, GlobalUtil.WAITING_TIME_DISPLAY_BANNER_AD);
		}		
	}

	/**
	 * Counts every call, even when in the EU, and returns true on each multiple of
	 * NUMBER_TO_LOAD_FULL_AD: with 3, calls 3, 6 and 9 return true.
	 */
	public static boolean hasShowFullAds(Context mcontext)
	{
		// Count number of full ads
		SharePreferenceUtil sharePref = new SharePreferenceUtil(mcontext);
		int fullAdCount = sharePref.getInt(ParametersUtil.FULL_AD_COUNTER) + 1;
		sharePref.setInt(ParametersUtil.FULL_AD_COUNTER, fullAdCount);
		
		if(fullAdCount % GlobalUtil.NUMBER_TO_LOAD_FULL_AD == 0)
			return true;

		return false;
	}

	public static void showFullAds(Context mcontext, final InterstitialAd fullAds, final Button btn)
	{
		if(!isLocationInEU(mcontext))
		{
			btn.setVisibility(View.INVISIBLE);
			fullAds.setAdUnitId(mcontext.getResources().getString(R.string.google_ad_unit_full));
			fullAds.setAdListener(new AdListener()
			{
		        @Override
		        public void onAdLoaded()
		        {
		        	super.onAdLoaded();
		        	fullAds.show();
		        	// The button returns either here, when the ad is shown, or when the 1500 ms
		        	// fallback below fires, whichever comes first.
		        	btn.setVisibility(View.VISIBLE);
		        }
			});
			
			AdRequest adRequest = new AdRequest.Builder()
									       	.addTestDevice(GlobalUtil.TEST_DEVICE_ID)
									       	.build();
			fullAds.loadAd(adRequest);
			
    		final Handler handler = new Handler();
    		handler.postDelayed(new Runnable() 
    		{
    		  @Override
    		  public void run() 
    		  {
    			  btn.setVisibility(View.VISIBLE);
    		  }
    		}, GlobalUtil.WAITING_TIME_DISPLAY_FULL_AD);
		}
	}

	public static void showFullAds2(Context mcontext, final InterstitialAd fullAds)
	{
		// Unlike hasShowFullAds, this counter only advances outside the EU and uses its own key,
		// so the two cadences are independent.
		if(!isLocationInEU(mcontext))
		{
			// Count number of full ads
			SharePreferenceUtil sharePref = new SharePreferenceUtil(mcontext);
			int fullAdCount = sharePref.getInt(ParametersUtil.FULL_AD_COUNTER_2) + 1;
			sharePref.setInt(ParametersUtil.FULL_AD_COUNTER_2, fullAdCount);
			
			if(fullAdCount % GlobalUtil.NUMBER_TO_LOAD_FULL_AD_2 == 0)
			{
				fullAds.setAdUnitId(mcontext.getResources().getString(R.string.google_ad_unit_full));
				fullAds.setAdListener(new AdListener()
				{
			        @Override
			        public void onAdLoaded()
			        {
			        	super.onAdLoaded();
			        	fullAds.show();
			        }
				});
				
				AdRequest adRequest = new AdRequest.Builder()
										       	.addTestDevice(GlobalUtil.TEST_DEVICE_ID)
										       	.build();
				fullAds.loadAd(adRequest);
			}
		}
	}
	
	private static boolean isLocationInEU(Context mcontext)
	{
		SharePreferenceUtil sharePref = new SharePreferenceUtil(mcontext);
		return sharePref.getBoolean(ParametersUtil.LOCATION_IN_EU);
	}
}
