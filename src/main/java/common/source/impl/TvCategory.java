/*
 * The TV series category, with four region tabs paired by position with the site type ids 13 to
 * 16.
 */
package common.source.impl;

import common.source.api.Category;

public class TvCategory extends Category {
    @Override
    public String name() {
        return "电视剧";
    }

    @Override
    public String[] tabName() {
        return new String[]{"国产剧", "港台剧", "日韩剧", "欧美剧"};
    }

    @Override
    protected int[] typeIds() {
        return new int[]{13, 14, 15, 16};
    }
}
