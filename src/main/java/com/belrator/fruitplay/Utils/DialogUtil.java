/*
 * Builds and shows alert dialogs on the context it was given. One dialog only informs that a
 * network is needed, and the other asks for a rating. The context is kept in a field because the
 * rating dialog's button callback uses it later, when the player taps.
 */
package com.belrator.fruitplay.Utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.belrator.fruitplay.R;

public class DialogUtil
{
	private Context mContext;

	public DialogUtil(Context context)
	{
		this.mContext = context;
	}

	public void showNetworkRequirementDialog()
	{
		// With a null listener, OK just closes the dialog.
		new AlertDialog.Builder(mContext)
				.setTitle(R.string.dialog_network_title)
				.setMessage(R.string.dialog_network_message)
				.setPositiveButton(R.string.dialog_ok, null)
				.show();
	}

	/**
	 * Agreeing stores the rating so the dialog is never shown again, and opens the game's store
	 * page; declining only closes the dialog.
	 */
	public void showRateAppDialog()
	{
		new AlertDialog.Builder(mContext)
				.setTitle(R.string.dialog_rate_title)
				.setMessage(R.string.dialog_rate_message)
				.setPositiveButton(R.string.dialog_rate_yes, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// The flag is stored before the store opens, so it is saved even if
						// starting the store activity throws.
						new SharePreferenceUtil(mContext).setBoolean(ParametersUtil.RATE_APP_STATUS, true);
						CommonUtil.openStorePage(mContext, mContext.getPackageName());
					}
				})
				.setNegativeButton(R.string.dialog_no, null)
				.show();
	}
}
