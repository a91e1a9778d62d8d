/*
 * Shows the words of one level two per row, each with its picture, and plays the word's audio with
 * a tap effect when the picture is tapped. The integers in the adapter list only set the row
 * count. getView maps each row position to two indices in the list from
 * LevelManager.getWordsByLevel.
 */
package com.belrator.fruitplay.Level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrator.fruitplay.R;
import com.belrator.fruitplay.Utils.CommonUtil;
import com.belrator.fruitplay.Utils.MediaUtil;

import java.util.List;

public class ViewLevelAdapter extends ArrayAdapter<Integer>
{
    private Context mContext;
    private int mLevel;

    /**
     * level is the level number, starting at 1, that is passed to getWordsByLevel. indexList must
     * hold no more than half as many items as that level has words, or getView reads past the end
     * of the list.
     */
    public ViewLevelAdapter(Context context,int level,List<Integer> indexList)
    {
        super(context, 0, indexList);

        mContext = context;
        mLevel = level;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;

        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.level_detail_item, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Row position p shows words 2p and 2p+1, so position 3 shows words 6 and 7.
        final int wordIndex1 = position * 2;
        final int wordIndex2 = position * 2 + 1;

        // The word list is rebuilt from the repository on every bind.
        final List<String> words = LevelManager.getWordsByLevel(mLevel);

        //#1
        int imgResId = CommonUtil.getImageResource(mContext,words.get(wordIndex1));

        viewHolder.tvwWord1.setText(words.get(wordIndex1));
        viewHolder.imgWord1.setImageResource(imgResId);
        // The listener captures this bind's indices and list, replacing the listener left on a
        // recycled row.
        viewHolder.imgWord1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MediaUtil mediaUtil = new MediaUtil(mContext);
                mediaUtil.tap(v);

                String audioResource = CommonUtil.getMainAudio(mContext,words.get(wordIndex1));
                mediaUtil.playAudio(audioResource);
            }
        });

        //#2
        imgResId = CommonUtil.getImageResource(mContext,words.get(wordIndex2));

        viewHolder.tvwWord2.setText(words.get(wordIndex2));
        viewHolder.imgWord2.setImageResource(imgResId);
        viewHolder.imgWord2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MediaUtil mediaUtil = new MediaUtil(mContext);
                mediaUtil.tap(v);

                String audioResource = CommonUtil.getMainAudio(mContext,words.get(wordIndex2));
                mediaUtil.playAudio(audioResource);
            }
        });

        return convertView;
    }

    static class ViewHolder
    {
        @BindView(R.id.tvwWord1)
        TextView tvwWord1;

        @BindView(R.id.imgWord1)
        ImageView imgWord1;

        @BindView(R.id.tvwWord2)
        TextView tvwWord2;

        @BindView(R.id.imgWord2)
        ImageView imgWord2;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
