/*
 * Shows the level list. Each Level becomes a row with its title, a status icon and a view button,
 * and tapping that button on a level that is not locked plays a tap sound and opens
 * LevelDetailActivity with the level number. Rows are recycled through a ViewHolder kept in the
 * row's tag. The LevelStatus strings decide the text colour, the icon and whether the button
 * shows.
 */
package com.belrator.fruitplay.Level;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrator.fruitplay.LevelDetailActivity;
import com.belrator.fruitplay.R;
import com.belrator.fruitplay.Utils.CommonUtil;
import com.belrator.fruitplay.Utils.GlobalUtil;
import com.belrator.fruitplay.Utils.MediaUtil;
import com.belrator.fruitplay.Utils.ParametersUtil;

import java.util.List;

public class LevelAdapter extends ArrayAdapter<Level> {
    private Context mContext;

    /**
     * Passes 0 as the layout resource because getView inflates level_item itself.
     */
    public LevelAdapter(Context context, List<Level> levels) {
        super(context, 0, levels);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A fresh row gets a new holder stored in its tag, and a recycled row reuses the holder
        // saved there, so every row passes through this branch once before it is recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.level_item, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Level level = getItem(position);
        assert level != null;

        Typeface appFont = CommonUtil.getAppFont(mContext);
        viewHolder.tvwLevel.setTypeface(appFont);

        // Locked levels get the disabled text colour, and every other status is shown in black.
        if (level.Status.equals(LevelStatus.LOCK)) {
            viewHolder.tvwLevel.setTextColor(mContext.getResources().getColor(R.color.colorDisable));
        } else {
            viewHolder.tvwLevel.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }

        viewHolder.tvwLevel.setText(level.Title);
        // The view button is hidden for the last level number and for locked levels.
        if (level.Level == GlobalUtil.NUMBER_LEVEL || level.Status.equals(LevelStatus.LOCK)) {
            viewHolder.imgView.setVisibility(View.GONE);
        } else {
            viewHolder.imgView.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, replacing the one left from the row's earlier item.
        // It checks the status again when tapped, so a locked level never opens.
        viewHolder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!level.Status.equals(LevelStatus.LOCK)) {
                    MediaUtil mediaUtil = new MediaUtil(mContext);
                    mediaUtil.tapMenu(v);

                    viewLevel(level.Level);
                }
            }
        });

        // The icon starts as the lock image, and the later checks replace it for completed, failed
        // and open statuses. Any other status keeps the lock icon.
        int resId = mContext.getResources().getIdentifier("ic_lock", "drawable", mContext.getPackageName());

        if (level.Status.equals(LevelStatus.COMPLETED)) {
            resId = mContext.getResources().getIdentifier("ic_done", "drawable", mContext.getPackageName());
        }

        if (level.Status.equals(LevelStatus.FAILED)) {
            resId = mContext.getResources().getIdentifier("ic_failed", "drawable", mContext.getPackageName());
        }

        if (level.Status.equals(LevelStatus.OPEN)) {
            resId = mContext.getResources().getIdentifier("", "drawable", mContext.getPackageName());
        }

        viewHolder.imgStatus.setImageResource(resId);
        return convertView;
    }

    /**
     * Only the level number is sent to the detail screen; the level's type is not passed along.
     */
    private void viewLevel(int level) {
        Intent intent = new Intent(mContext, LevelDetailActivity.class);
        intent.putExtra(ParametersUtil.LEVEL, level);
        mContext.startActivity(intent);
    }

    static class ViewHolder {
        @BindView(R.id.tvwLevel)
        TextView tvwLevel;

        @BindView(R.id.imgStatus)
        ImageView imgStatus;

        @BindView(R.id.imgView)
        ImageView imgView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
