/*
 * Holds the word lists as comma-separated strings, one string per level entry, in level order.
 */
package com.belrator.fruitplay.Level;

import java.util.ArrayList;
import java.util.List;

public class LevelRepository
{
    public static List<String> getAllLevels()
    {
        List<String> levels = new ArrayList<>();

        levels.add("pineapple,grape,mango,apricot,peach,kiwi fruit,coconut,persimmon,banana,papaya");

        levels.add("cherry,jackfruit,melon,passion fruit,lemon,grapefruit,avocado,pear,watermelon,plum");

        levels.add("tangerine,apple,strawberry,orange,pomegranate,lychee,cucumber,mushroom,green bean,pepper");

        levels.add("pumpkin,pea,artichoke,lettuce,sweet potato,corn,chilli,spring onion,celery,broccoli");

        levels.add("aubergine,carrot,potato,garlic,radish,cabbage,olive,tomato,beetroot,onion");

        // The sixth entry holds the fifty words of the first five entries in another order, and
        // getExtraWords draws its extra words from it. The strings are split on a bare comma, so
        // multi-word names such as kiwi fruit keep their inner space.
        levels.add("grape,persimmon,tangerine,apple,apricot,avocado,banana,cherry,coconut,grapefruit,kiwi fruit,lemon,lychee,mango,melon,orange,papaya,passion fruit,peach,pear,pineapple,plum,pomegranate,strawberry,watermelon,jackfruit,aubergine,beetroot,broccoli,cabbage,carrot,celery,cucumber,garlic,green bean,chilli,lettuce,mushroom,olive,onion,pea,pepper,potato,pumpkin,radish,spring onion,corn,tomato,artichoke,sweet potato");

        return levels;
    }
}
