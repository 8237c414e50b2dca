/*
 * Drives the home screen: it wires the header controls, pull-to-refresh and paged loading in
 * initView, then binds view-model LiveData to the UI in startObserve. A refresh request (on
 * resume, pull, or an error-view tap) and a load-more request both go through mViewModel.getData;
 * the listDataUiState observer then either replaces the list and rebuilds its header, or appends
 * the next page. The connection and power observers on emsViewModel switch the toolbar between a
 * scan hint and the device id with a power icon. Course taps come back through onItemClick and
 * either open the video detail screen or go to toControl.
 */
package com.zenlerel.mofitapp.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlerel.common.base.BannerPagerAdapter
import com.zenlerel.common.ext.init
import com.zenlerel.common.ext.initFooter
import com.zenlerel.common.utils.CommonUtils
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.common.weight.indicator.CircleNavigator
import com.zenlerel.common.weight.indicator.ViewPagerHelper
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.moduletrain.data.model.CourseListResponse
import com.zenlerel.moduletrain.ui.activity.CurseDetailVideoActivity
import com.zenlerel.moduletrain.ui.activity.ReCommendActivity
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.databinding.FragmentHomeFreeBinding
import com.zenlerel.mofitapp.ui.adapter.FreeHomeAdapter
import com.zenlerel.mofitapp.ui.base.BaseEmsFragment
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mofitapp.ui.fragment.ems.ScanDialogFragment
import com.zenlerel.mofitapp.utils.EmsControlUtils
import com.zenlerel.mofitapp.viewmodel.HomeViewModel
import com.zenlerel.mvvmcore.utils.StringUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 *
 * 描述　:首页
 */
class CommonHomeFragment : BaseEmsFragment<HomeViewModel, FragmentHomeFreeBinding>(),OnItemClickListener<CourseListResponse> {

    /**
     * newInstance attaches the given bundle, which may be null, as the fragment's arguments.
     */
    companion object {
        const val TAG = "HomeFragment"
        @JvmStatic
        fun newInstance(bundle: Bundle?): CommonHomeFragment {
            val fragment = CommonHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The fragment itself is the adapter's click listener, so row taps arrive in onItemClick; lazy
     * creation means the adapter exists once initView first uses it.
     */
    private val mAdapter: FreeHomeAdapter by lazy { FreeHomeAdapter(this) }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_free
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setGradientColor(requireActivity(), mBinding.toolbar, mBinding.viewBg)
        // The listener removes itself on its first call, so the sizing below runs once. The height
        // is the space from the list's top to the scroll view's bottom, for example 1800 - 600 =
        // 1200 px, so the list and error view fill the rest of the visible area.
        mBinding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                mBinding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = mBinding.scrollView.bottom-mBinding.recyclerView.top
                mBinding.recyclerView.minimumHeight=height
                // If the error view has no layout params yet, the safe call skips this and its
                // height is left unchanged.
                mBinding.errorView.layoutParams?.height=height
            }
        })

        mBinding.imageStart.clickN() {
            toControl()
        }
        // The tip, device id and power icon each open the scan dialog, but only from the callback
        // that CommonUtils.checkBlePermissions runs.
        mBinding.imageTip.clickN() {
            CommonUtils.checkBlePermissions(requireActivity()) {
                ScanDialogFragment.showDialog(parentFragmentManager.beginTransaction())
            }
        }
        mBinding.texDeviceId.clickN() {
            CommonUtils.checkBlePermissions(requireActivity()) {
                ScanDialogFragment.showDialog(parentFragmentManager.beginTransaction())
            }
        }
        mBinding.imgPowTag.clickN() {
            CommonUtils.checkBlePermissions(requireActivity()) {
                ScanDialogFragment.showDialog(parentFragmentManager.beginTransaction())
            }
        }
        // Tapping the error view asks for the first page again, as a pull-to-refresh does.
        mBinding.errorView.clickN() {
            mViewModel.getData(true)
        }
        mBinding.swipeRefresh.setOnRefreshListener() {
            mViewModel.getData(true)
        }
        // The footer's load-more passes false, so the resulting state is treated as a next page
        // and appended rather than replacing the list.
        mBinding.recyclerView.init(
            LinearLayoutManager(context), mAdapter
        ).initFooter(SwipeRecyclerView.LoadMoreListener {
            mViewModel.getData(false)
        })
    }

    override fun onResume() {
        super.onResume()
        // The first page is requested on every resume, so coming back from another screen reloads
        // the list and header.
        mViewModel.getData(true)
    }

    override fun startObserve() {
        super.startObserve()
        userViewModel.userinfo.observe(this) {
            if (it != null)
                GlideUtils.showCircleImageView(
                    requireContext(),
                    CommonUtils.getRealImageUrl(it.img),
                    mBinding.imageFace,
                    R.drawable.ic_face
                )
        }
        emsViewModel.uiConnectionStatus.observe(
            this
        ) {
            // Status 1 shows the device id and a power icon for level 0 until observablePowStatus
            // reports a level; any other status shows the scan hint instead. The !! throws if a
            // null status is posted.
            if (it!!.status == 1) {
                mBinding.texDeviceId.text = it.showDeviceId ?: ""
                mBinding.imageTip.visibility = View.GONE
                mBinding.imgPowTag.visibility = View.VISIBLE
                mBinding.texDeviceId.visibility = View.VISIBLE
                mBinding.imgPowTag.setImageResource(
                    EmsControlUtils.getPowDrawableIcon(
                        it.devType,
                        0
                    )
                )
            } else {
                mBinding.imageTip.visibility = View.VISIBLE
                mBinding.imgPowTag.visibility = View.GONE
                mBinding.texDeviceId.visibility = View.GONE
            }
        }
        // Each power update replaces the icon for that device type and level; null updates are
        // ignored.
        emsViewModel.observablePowStatus.observe(this){
            if (it != null)
                mBinding.imgPowTag.setImageResource(
                    EmsControlUtils.getPowDrawableIcon(
                        it.devType,
                        it.pow
                    )
                )

        }
        mViewModel.trainDataState.observe(viewLifecycleOwner){
            if (it!=null){
                mBinding.txtTrainNum.text=it.weekExercise
            }
        }
        // An empty banner list leaves any existing pager and indicator untouched; otherwise the
        // indicator gets one circle per banner and is bound to the pager.
        mViewModel.bannerDataState.observe(this) { bannerlist ->
            if (bannerlist.isNotEmpty()) {
                mBinding.viewPager.adapter = BannerPagerAdapter(bannerlist)

                val circleNavigator  = CircleNavigator(requireContext())
                circleNavigator.setCircleCount(bannerlist.size)
                circleNavigator.setCircleColor(Color.parseColor("#D8D8D8"))
                mBinding.magicIndicator.navigator=circleNavigator
                ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
            }
        }

        // Every result stops the refresh spinner and tells the footer whether data is empty and
        // whether more exists, before success or failure is handled.
        mViewModel.listDataUiState.observe(viewLifecycleOwner) {
            it?.apply {
                mBinding.swipeRefresh.isRefreshing = false
                mBinding.recyclerView.loadMoreFinish(isEmpty(), hasMore)
                if (isSuccess()) {
                    mBinding.errorView.visibility = View.GONE
                    mBinding.recyclerView.visibility = View.VISIBLE
                    // When isFirstEmpty() holds, the adapter is left as it is.
                    if (!isFirstEmpty()) {
                        if (isRefresh()) {
                            // The header is rebuilt before setList so a refreshed list always
                            // starts with it.
                            addHead()
                            mAdapter.setList(listData)
                        } else {
                            mAdapter.addData(listData)
                        }
                    }
                } else {
                    // A failed next page keeps the loaded rows and shows the error in the footer.
                    if (!isRefresh()) {
                        mBinding.errorView.visibility = View.GONE
                        mBinding.recyclerView.visibility = View.VISIBLE
                        mBinding.recyclerView.loadMoreError(0, errMessage)
                    } else {
                        // A failed refresh hides the list with INVISIBLE, which keeps its layout
                        // space, and shows the full error view.
                        mBinding.recyclerView.visibility = View.INVISIBLE
                        mBinding.errorView.visibility = View.VISIBLE
                    }
                }
            }
        }

    }
    override fun onItemClick(item: CourseListResponse) {
        // trainType 0 opens the video detail with the template id, the name and the fixed type
        // "train_type"; any other value builds a preset with EmsPreConfigResponse.query from
        // StringUtils.getNum of the id and passes it to toControl.
        if (item.trainType==0){
            val bundle = Bundle()
            bundle.putString("id", item.trainTemplateId)
            bundle.putString("course_name", item.name)
            bundle.putString("type", "train_type")
            activity?.let {
                // The activity and isAdded checks keep startActivity from running while the
                // fragment is detached.
                if (isAdded) {
                    val intent = Intent(it, CurseDetailVideoActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }else{
            toControl(
                EmsPreConfigResponse.query(
                    StringUtils.getNum(item.trainTemplateId)
                )
            )
        }
    }

    /**
     * Removing existing headers first means repeated refreshes never stack duplicate headers. The
     * header view is inflated with no parent, and its "all recommend" button opens
     * ReCommendActivity under the same attached-fragment check.
     */
    private fun addHead() {
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(
            LayoutInflater.from(requireContext()).inflate(R.layout.item_home_head_btn, null)
                .apply {
                    this.findViewById<View>(R.id.txtAllRecommend).setOnClickListener {
                        val fragment = this@CommonHomeFragment
                        fragment.activity?.let { act ->
                            if (fragment.isAdded) {
                                fragment.startActivity(Intent(act, ReCommendActivity::class.java))
                            }
                        }
                    }
                }
        )
    }

}
