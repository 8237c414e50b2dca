/*
 * Forwards each ViewPager2 page callback to the MagicIndicator with the same arguments, so the
 * indicator follows the pager's scrolling, its page selection and its scroll-state changes.
 */
package com.zenlerel.common.weight.indicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Makes a MagicIndicator follow a ViewPager2.
 */
public class ViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Registered callbacks only report later changes, so the current page is pushed once here
        // to show the right page before any scroll; each call to bind adds another callback.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
