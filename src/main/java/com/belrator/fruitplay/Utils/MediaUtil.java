/*
 * Plays short sound effects from raw resources and runs the click fade animation on tapped views.
 * Every sound goes through playAudio, which checks the stored sound switch (on unless set off) and
 * starts a new MediaPlayer for each call.
 */
package com.belrator.fruitplay.Utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belrator.fruitplay.R;

public class MediaUtil 
{
	private Context mContext;
	
	public MediaUtil(Context context)
	{
		this.mContext = context;
	}
	
	public void playAudio(String audioName)
	{
		if(this.hasSound())
		{
			// The name must match a raw resource in this package, for example tap_menu for
			// R.raw.tap_menu. Each player is released when playback completes, so overlapping
			// calls each own their own player.
			int resID = mContext.getResources().getIdentifier(audioName, "raw", mContext.getPackageName());
			MediaPlayer mp = MediaPlayer.create(mContext, resID);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
			{
				@Override
				public void onCompletion(MediaPlayer mp) 
				{
					mp.stop();
					mp.release();
				}
			});
			mp.start();
		}
	}

	private boolean hasSound()
	{
		SharePreferenceUtil sharePref = new SharePreferenceUtil(mContext);
		return sharePref.getBoolean(ParametersUtil.SOUND_STATUS);
	}

	public void tapMenu(View v)
	{
		Animation animAlpha = AnimationUtils.loadAnimation(mContext, R.anim.anim_alpha_click);
		v.startAnimation(animAlpha);
		
		this.playAudio("tap_menu");
	}

	public void tap(View v)
	{
		Animation animAlpha = AnimationUtils.loadAnimation(mContext, R.anim.anim_alpha_click);
		v.startAnimation(animAlpha);
	}
	
	public void tapLetter()
	{
		this.playAudio("tap_sound");
	}
	
	public void playSuccessSound()
	{
		this.playAudio("success");
	}
	
	public void playCorrectSound()
	{
		this.playAudio("correct");
	}
	
	public void playFailSound()
	{
		this.playAudio("fail");
	}	
}
