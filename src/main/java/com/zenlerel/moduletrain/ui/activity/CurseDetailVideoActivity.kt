/*
 * Wires the detail screen to CourseDetailViewModel. initView sets up the toolbar, the list and two
 * buttons; initData passes the launching intent to the view model; startObserve renders three
 * streams. uiState redraws the picture, the text and the list, bindState switches the join label,
 * and uiToTrain opens CoursePlayVideoActivity.
 */
package com.zenlerel.moduletrain.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.moduletrain.R
import com.zenlerel.moduletrain.data.model.CourseDetailResponse
import com.zenlerel.moduletrain.databinding.ActCourseDetailBinding
import com.zenlerel.moduletrain.ui.adapter.CourseDetailAdapter
import com.zenlerel.moduletrain.viewmodel.CourseDetailViewModel

/**
 * Course detail: started with extras id, course_name and type. Shows the course's steps, joins or
 * leaves the course and starts the training with the loaded detail.
 */
class CurseDetailVideoActivity : AppVmDbBaseActivity<CourseDetailViewModel, ActCourseDetailBinding>() {

    /**
     * One adapter lasts for the screen's lifetime; each uiState replaces its list.
     */
    private val mAdapter = CourseDetailAdapter()

    override fun getLayoutResId() = R.layout.act_course_detail

    override fun initView(savedInstanceState: Bundle?) {
        // This is null if the extra is missing, which leaves the toolbar without a title.
        mBinding.toolbar.title = intent.getStringExtra("course_name")
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_back_white)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.tvJoin.clickN { mViewModel.onJoinTraining() }
        mBinding.tvStart.clickN { mViewModel.startTrain() }
    }

    override fun initData() {
        mViewModel.onInit(intent)
    }

    override fun startObserve() {
        mViewModel.uiState.observe(this) {
            GlideUtils.showImageView(this, it.pic, mBinding.imgPic, R.drawable.ic_course_bg, R.drawable.ic_course_bg)
            mBinding.tvDesc.text = it.courseDesc
            // buildGroupList turns the response into the adapter's rows.
            mAdapter.setList(mViewModel.buildGroupList(it))
        }
        mViewModel.bindState.observe(this) {
            // true means the course is joined, so the button offers leaving; onJoinTraining is the
            // handler in both cases.
            mBinding.tvJoin.setText(if (it) R.string.course_leave else R.string.course_join)
        }
        mViewModel.uiToTrain.observe(this) {
            // This local intent shadows the activity's intent only inside this lambda.
            val intent = Intent(this, CoursePlayVideoActivity::class.java)
            intent.putExtra(CourseDetailResponse.TAG, it)
            startActivity(intent)
        }
    }
}
