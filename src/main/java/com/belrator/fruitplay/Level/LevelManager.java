/*
 * Builds level data from LevelRepository's word lists and from status strings kept in shared
 * preferences. getLevels reads a stored status for each number and for types A and B,
 * setLevelStatus writes one, and getNextLevel walks the order A, then B, then the next number.
 * getWordsByLevel and getExtraWords turn repository entries into word lists.
 */
package com.belrator.fruitplay.Level;

import android.content.Context;

import com.belrator.fruitplay.R;
import com.belrator.fruitplay.Utils.GlobalUtil;
import com.belrator.fruitplay.Utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LevelManager
{
    /**
     * Adds shuffled words from the last repository entry to the given list and skips words already
     * in it. It stops once the list reaches GlobalUtil.NUMBER_BOX. For the last level number the
     * list comes back unchanged. The list is changed in place and also returned.
     */
    public static List<String> getExtraWords(List<String> words,int level)
    {
        if(level != GlobalUtil.NUMBER_LEVEL)
        {
            List<String> allLevels = LevelRepository.getAllLevels();

            String allLevelStr = allLevels.get(allLevels.size() - 1);

            String[] allLevelArr = allLevelStr.split(",");

            List<String> allLevelWords = Arrays.asList(allLevelArr);

            // Shuffling works on the fixed-size Arrays.asList view because it only swaps elements,
            // and it makes the added words differ between calls.
            Collections.shuffle(allLevelWords);

            for (int idx = 0; idx < allLevelWords.size(); idx++) {
                if(!words.contains(allLevelWords.get(idx)))
                {
                    words.add(allLevelWords.get(idx));
                }

                if(words.size() == GlobalUtil.NUMBER_BOX)
                {
                    break;
                }
            }
        }

        return words;
    }

    /**
     * Level numbers start at 1, so level 1 reads entry 0. The returned list is a fixed-size view
     * of the split array.
     */
    public static List<String> getWordsByLevel(int level)
    {
        List<String> allLevels = LevelRepository.getAllLevels();

        String targetLevel = allLevels.get(level - 1);

        String[] values = targetLevel.split(",");

        return Arrays.asList(values);
    }

    public static void setLevelStatus(Context context,int number,String type,String status)
    {
        String key = getLevelParam(context,number,type);

        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(context);

        sharePreferenceUtil.setString(key,status);
    }

    private static String getLevelStatus(Context context,int number,String type)
    {
        String key = getLevelParam(context,number,type);

        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(context);

        String value = sharePreferenceUtil.getString(key);

        // An empty stored value means the status was never set. Level 1 type A then starts open so
        // the first level can be played, and every other level starts locked.
        if(number == 1 && type.equals(LevelType.A) && value.length() == 0)
        {
            value = LevelStatus.OPEN;
        }
        else
        {
            if(value.length() == 0)
            {
                value = LevelStatus.LOCK;
            }
        }

        return value;
    }

    /**
     * The reader and the writer both build their key here, so if format_level_param changes,
     * statuses stored under the old format are no longer found.
     */
    private static String getLevelParam(Context context,int number,String type)
    {
        String format = context.getString(R.string.format_level_param);

        return String.format(format,number,type);
    }

    public static List<Level> getLevels(Context context)
    {
        List<Level> levels = new ArrayList<>();

        String levelFormat = context.getString(R.string.format_level_item);
        String advanceLevelFormat = context.getString(R.string.format_level_item_advance);

        String typeAName = context.getString(R.string.level_type_a_name);
        String typeBName = context.getString(R.string.level_type_b_name);

        // Adds two entries per number, type A and then type B, so the list has twice NUMBER_LEVEL
        // items. The last number uses the advance title format, which leaves out the number.
        for (int idx=1;idx<= GlobalUtil.NUMBER_LEVEL;idx++)
        {
            String levelAStatus = getLevelStatus(context,idx,LevelType.A);
            String levelATitle = String.format(levelFormat,idx,typeAName);
            if(idx == GlobalUtil.NUMBER_LEVEL)
            {
                levelATitle = String.format(advanceLevelFormat,typeAName);
            }
            Level levelA = new Level(idx,levelATitle,LevelType.A,levelAStatus);

            String levelBStatus = getLevelStatus(context,idx,LevelType.B);
            String levelBTitle = String.format(levelFormat,idx,typeBName);
            if(idx == GlobalUtil.NUMBER_LEVEL)
            {
                levelBTitle = String.format(advanceLevelFormat,typeBName);
            }
            Level levelB = new Level(idx,levelBTitle,LevelType.B,levelBStatus);

            levels.add(levelA);
            levels.add(levelB);
        }

        return levels;
    }

    /**
     * Type A is followed by type B of the same number, and type B by type A of the next number:
     * (3, A) gives (3, B), and (3, B) gives (4, A). The returned Level has no title.
     */
    public static Level getNextLevel(Context context,int number,String type)
    {
        String nextType = LevelType.A;
        int nextNumber = number + 1;

        if(type.equals(LevelType.A))
        {
            nextType = LevelType.B;
            nextNumber = number;
        }

        String nextLevelStatus = getLevelStatus(context,nextNumber,nextType);

        return new Level(nextNumber,nextType,nextLevelStatus);
    }
}
