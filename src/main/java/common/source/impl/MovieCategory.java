/*
 * The movie category, with six genre tabs paired by position with the site type ids 6 through 11.
 */
package common.source.impl;

import common.source.api.Category;

public class MovieCategory extends Category {
    @Override
    public String name() {
        return "电影";
    }

    @Override
    public String[] tabName() {
        return new String[]{"动作片", "喜剧片", "爱情片", "科幻片", "恐怖片", "剧情片"};
    }

    @Override
    protected int[] typeIds() {
        return new int[]{6, 7, 8, 9, 10, 11};
    }
}
