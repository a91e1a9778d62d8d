package com.belrator.fruitplay.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class CommonUtil
{
	public static Typeface getAppFont(Context context)
	{
		return Typeface.createFromAsset(context.getAssets(), GlobalUtil.FONT_NAME);
	}

	/**
	 * Resource names can't hold a space, so "kiwi fruit" is found as kiwi_fruit.
	 */
	private static String getResourceName(String word)
	{
		return word.replace(" ", "_");
	}

	public static int getImageResource(Context context, String word)
	{
		return context.getResources().getIdentifier(getResourceName(word), "drawable", context.getPackageName());
	}

	/**
	 * The small picture of the advanced level's 6 x 8 grid, kiwi_fruit_small for "kiwi fruit".
	 */
	public static int getSmallImageResource(Context context, String word)
	{
		return context.getResources().getIdentifier(getResourceName(word) + "_small", "drawable", context.getPackageName());
	}

	/**
	 * The res/raw name of the word's recording, as MediaUtil.playAudio takes it.
	 */
	public static String getAudio(Context context, String word)
	{
		return getResourceName(word);
	}

	public static String getMainAudio(Context context, String word)
	{
		return getAudio(context, word);
	}

	public static boolean isInternetConnected(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Opens the store page of a package, in the store app or else in the browser.
	 */
	public static void openStorePage(Context context, String packageName)
	{
		try
		{
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		}
		catch (ActivityNotFoundException e)
		{
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
