package com.zenlerel.common.weight.indicator;

import java.util.List;

/**
 * The mark under the selected title of a CommonNavigator.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The place of every title, once they are laid out.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
