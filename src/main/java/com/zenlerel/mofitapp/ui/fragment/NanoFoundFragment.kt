/*
 * Hosts a two-page screen: a NanoHomeFragment and a NanoVideoListFragment sit in a ViewPager2 with
 * swiping turned off, so users switch pages with the tab titles built from the tab_found_title
 * string array. initView first builds the page list and then the tab navigator, whose title views
 * set the pager's current item on click. It attaches the navigator to the indicator view, binds
 * indicator and pager, and only then sets the pager adapter, which returns the prebuilt pages by
 * position. No LiveData is observed, so startObserve is left empty.
 */
package com.zenlerel.mofitapp.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.common.weight.indicator.CommonNavigator
import com.zenlerel.common.weight.indicator.CommonNavigatorAdapter
import com.zenlerel.common.weight.indicator.IPagerIndicator
import com.zenlerel.common.weight.indicator.IPagerTitleView
import com.zenlerel.common.weight.indicator.PointPagerIndicator
import com.zenlerel.common.weight.indicator.SimplePagerTitleView
import com.zenlerel.common.weight.indicator.ViewPagerHelper
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentNanoPagerBinding
import com.zenlerel.mofitapp.ui.fragment.ems.NanoHomeFragment
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class NanoFoundFragment : AppVmDbBaseFragment<BaseViewModel, FragmentNanoPagerBinding>() {
    private val fragmentList = arrayListOf<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setGradientColor(requireActivity(), mBinding.toolbar, mBinding.viewToolBarBg)
        val viewPager = mBinding.viewPager
        // With swiping disabled, page changes come from code such as the title click listeners
        // below.
        viewPager.isUserInputEnabled = false
        // fragmentList belongs to the fragment, not its view, so clearing it first keeps exactly
        // two pages if initView runs again on this instance.
        fragmentList.clear()
        fragmentList.add(NanoHomeFragment.newInstance(null))
        fragmentList.add(NanoVideoListFragment())
        // Titles and pages are matched only by position: getCount uses this array's size while the
        // pager uses fragmentList's size, so the array needs one entry per page.
        val arr = resources.getStringArray(R.array.tab_found_title).toMutableList()
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return arr.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = PointPagerIndicator(context)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                // Titles are drawn at size 16 in the lighter color and grow to size 18 in the
                // darker color when selected.
                simplePagerTitleView.setNormalSize(16)
                simplePagerTitleView.setSelectedSize(18)
                simplePagerTitleView.text = arr[index]
                simplePagerTitleView.normalColor = Color.parseColor("#9B9B9B")
                simplePagerTitleView.selectedColor = Color.parseColor("#4A4A4A")
                // Each listener captures its own index, so tapping the second title sets
                // currentItem to 1 and shows NanoVideoListFragment.
                simplePagerTitleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                return simplePagerTitleView
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Pages come from the list built above rather than being created here, so position
                // 0 is always the NanoHomeFragment added first.
                return fragmentList[position]
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_nano_pager
    }

    override fun startObserve() {

    }
}
