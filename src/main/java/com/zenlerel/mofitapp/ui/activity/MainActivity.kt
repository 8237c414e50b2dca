/*
 * Hosts the main screen as a four-page ViewPager2 switched only from a bottom navigation bar. The
 * pages are home, the user-center me page, and two alternative found pages, and the found tab
 * shows one of them depending on device type. The device type comes from the launching intent, and
 * later from onNewIntent or the shared EMS view model's home-switch signal. It also forwards user
 * info, opens the EMS control screen once each time auto control is armed, queues a config fetch,
 * and runs a silent scan while visible.
 */
package com.zenlerel.mofitapp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.autoservice.IUserCenterService
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.common.model.bean.BlePhyBean
import com.zenlerel.common.model.bean.EmsMacPhyLoadBean
import com.zenlerel.common.model.bean.EmsPreParameterBean
import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.moduletrain.ui.fragment.RecommendFragment
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.ActivityMainBinding
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.fragment.CommonHomeFragment
import com.zenlerel.mofitapp.ui.fragment.NanoFoundFragment
import com.zenlerel.mofitapp.ui.work.GetConfigWork
import com.zenlerel.mofitapp.utils.EmsSpUtils
import com.zenlerel.mofitapp.viewmodel.MainViewModel
import com.zenlerel.mvvmcore.base.BaseApp
import java.util.concurrent.TimeUnit

class MainActivity : AppVmDbBaseActivity<MainViewModel, ActivityMainBinding>() {

    companion object {

        @JvmStatic
        fun startAct(context: Context, devType: Int) {
            var intent = Intent(context, MainActivity::class.java)
            intent.putExtra("dev_type", devType)
            context.startActivity(intent)
        }


        /**
         * These are page indexes into fragmentList: 2 is RecommendFragment and 3 is
         * NanoFoundFragment. The found tab opens whichever index mTypeTagIndex holds.
         */
        const val TYPE_MINI_POSITION = 2
        const val TYPE_NANO_POSITION = 3
    }

    /**
     * Holds the page last chosen from the bottom bar. refreshViewpager compares it with
     * mTypeTagIndex to tell whether the found page is on screen.
     */
    private var mCurrentIndex = 0

    /**
     * Comes from the application-wide provider, so it is shared with other screens using that
     * provider instead of being tied to this activity. It throws if the application is not a
     * BaseApp.
     */
    val emsViewModel by lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("\u4f60\u7684Application\u6ca1\u6709\u7ee7\u627f\u6846\u67b6\u81ea\u5e26\u7684BaseApp\u7c7b\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528getAppViewModel\u8be5\u65b9\u6cd5")
        app.getAppViewModelProvider().get(BaseEmsControlViewModel::class.java)
    }

    private val fragmentList = ArrayList<Fragment>()

    private val meFragment by lazy {
        AppServiceLoader.load(IUserCenterService::class.java).getMeFragment()
    }

    /**
     *主界面显示类型的索引
     */
    private var mTypeTagIndex = TYPE_MINI_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra counts as type 1. Type 1 selects the nano page (3), and any other type,
        // including 0 when there is no intent, selects the mini page (2).
        var devType = if (intent != null) intent.getIntExtra("dev_type", 1) else 0
        emsViewModel.currentDeviceType = devType
        mTypeTagIndex = if (devType == 1) TYPE_NANO_POSITION else TYPE_MINI_POSITION
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A re-delivered launch reuses this activity, and its type may swap the found page. A
        // missing extra is read as 1.
        refreshViewpager(intent?.getIntExtra("dev_type", 1) ?: 0)
    }

    override fun getLayoutResId(): Int = R.layout.activity_main
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForWindow(this)
        findViewById<BottomNavigationView>(R.id.navView).run {
            itemIconTintList = null
        }


        // The list index is the page position used by switchFragment and the TYPE_ constants. The
        // list must be full before initViewPager attaches the adapter.
        fragmentList.add(CommonHomeFragment.newInstance(intent?.extras))
        fragmentList.add(meFragment)
        fragmentList.add(RecommendFragment())
        fragmentList.add(NanoFoundFragment())
        initViewPager()

        findViewById<BottomNavigationView>(R.id.navView).setOnNavigationItemSelectedListener(
            onNavigationItemSelected
        )
    }

    override fun initData() {
        mViewModel.init()
        emsViewModel.initBoundList()
        getConfig()
    }

    private fun initViewPager() {
        findViewById<ViewPager2>(R.id.mainViewpager).run {
            // Swiping is off, so pages change only through switchFragment.
            isUserInputEnabled = false
        }
        findViewById<ViewPager2>(R.id.mainViewpager).run {
            offscreenPageLimit = 2
        }

        findViewById<ViewPager2>(R.id.mainViewpager).run {
            adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun createFragment(position: Int): Fragment {
                    // Returns the prebuilt instance from the list instead of creating a new
                    // fragment.
                    return fragmentList[position]
                }

                override fun getItemCount(): Int {
                    return fragmentList.size
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private val onNavigationItemSelected =
        BottomNavigationView.OnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.training -> {
                    mCurrentIndex = 0
                    switchFragment(0)
                }
                R.id.found -> {
                    // The found tab has no fixed page and opens the page chosen by device type.
                    mCurrentIndex = mTypeTagIndex
                    switchFragment(mCurrentIndex)
                }
                R.id.me -> {
                    mCurrentIndex = 1
                    switchFragment(1)
                }
            }
            true
        }

    private fun switchFragment(position: Int): Boolean {
        findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(position, false)
        return true
    }

    private fun getConfig() {
        // If the worker asks for a retry, LINEAR backoff waits 10 s times the attempt count: 10 s,
        // then 20 s, and so on.
        val delayedWorker = OneTimeWorkRequestBuilder<GetConfigWork>()
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000,
                TimeUnit.MILLISECONDS
            )
            .build()

        WorkManager.getInstance(this)
            .enqueue(delayedWorker)
    }

    override fun startObserve() {
        mViewModel.data.observe(this, object : Observer<UserInfo?> {
            override fun onChanged(t: UserInfo?) {
                // postValue hands the value to the main thread asynchronously, so userinfo changes
                // after this callback returns.
                userViewModel.userinfo.postValue(t)
            }
        })

        emsViewModel.uiDeviceInfoStatus.observe(this, object : Observer<BlePhyBean<EmsMacPhyLoadBean>> {
            override fun onChanged(t: BlePhyBean<EmsMacPhyLoadBean>?) {
                // Acts only while auto control is armed. Clearing the flag after the launch means
                // each arming opens the control screen at most once.
                if (emsViewModel.isAutoControl && t != null && t.data != null) {
                    // A macCtrl of 4 skips the launch and leaves auto control armed.
                    if (t.macCtrl == 4) return
                    var ric = t.data!!
                    // Only wfm values below 100 launch the screen. Other values keep waiting with
                    // the flag still set.
                    if (ric.wfm < 100) {
                        EmsControlActivity.startAct(this@MainActivity, t.devType, ric.wfm, isFromVideo = false, EmsSpUtils.getThreeProductType())
                        emsViewModel.isAutoControl = false
                    }
                }
            }
        })

        emsViewModel.uiDeviceCompexStatus.observe(this, object : Observer<BlePhyBean<EmsPreParameterBean>> {
            override fun onChanged(t: BlePhyBean<EmsPreParameterBean>?) {
                if (emsViewModel.isAutoControl && t != null && t.data != null) {
                    // Uses the second element of the current device status as the time tag, or 0
                    // when no status is set.
                    var timeTag = emsViewModel.observableDeviceStatus.value?.second ?: 0
                    EmsControlActivity.startAct(this@MainActivity, timeTag, false)
                    emsViewModel.isAutoControl = false


                }
            }
        })

        emsViewModel.observableSwitchHome.observe(this, object : Observer<Pair<Int, String>?> {
            override fun onChanged(t: Pair<Int, String>?) {
                if (t != null) {
                    refreshViewpager(t.first)
                }
            }
        })
    }

    private fun refreshViewpager(newType: Int) {
        var tagType = if (newType == 1 || newType == 2)
            TYPE_NANO_POSITION else TYPE_MINI_POSITION
        // Switches at once only when the found page is on screen, and otherwise just records the
        // choice for the next found tap. Example: showing page 2 with mTypeTagIndex 2, a newType
        // of 1 gives tagType 3 and the pager moves to page 3.
        if (mCurrentIndex == mTypeTagIndex) {
            if (mTypeTagIndex != tagType) {
                switchFragment(tagType)
            }
        }
        mTypeTagIndex = tagType
    }

    /**
     * There is no super call, so the back key does not leave this screen.
     */
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        // The silent scan runs from resume until stop, where stopSilent ends it.
        emsViewModel.silentScanAndConnect()
    }

    override fun onStop() {
        super.onStop()
        emsViewModel.stopSilent()
    }
}
