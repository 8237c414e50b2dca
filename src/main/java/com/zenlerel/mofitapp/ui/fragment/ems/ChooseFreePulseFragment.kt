/*
 * Lets the user pick a pulse duration and a pause on two scrolling wheels, then returns the pair
 * to the previous screen as a fragment result. initData must build both value lists before
 * resetPulseIndex maps any incoming arguments to wheel positions, and before initWheel sets up the
 * wheels. Confirming reads each wheel's position, looks up its seconds value, publishes the pair
 * under "key_config_update" and pops back. Closing pops back without a result.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentPulseTimeBinding
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class ChooseFreePulseFragment :AppVmDbBaseFragment<BaseViewModel,FragmentPulseTimeBinding>(){

    override fun getLayoutResId(): Int =R.layout.fragment_pulse_time

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.imgClose.clickN{
            findNavController().popBackStack()
        }

        mBinding.btnSure.clickN{
            // currentItem indexes the same list the wheel's adapter was built from, so the lookup
            // stays in range.
            val pulse = durationList?.get(mBinding.wheelPulseDuration.currentItem)
            val interval = intervalList?.get(mBinding.wheelPulseInterval.currentItem)
            // If either value is missing, no result is sent, but the screen still closes below.
            if (pulse!=null && interval != null){
                // Values go back as Float seconds, such as 2.5, while the arguments arrive as Int
                // tenths, so receivers must read floats under these keys.
                val bundle = bundleOf("pulse_interval" to pulse,"pulse_pause"  to interval)
                setFragmentResult("key_config_update",bundle)
            }
            findNavController().popBackStack()
        }
    }
    private var durationList:MutableList<Float>?=null
    private var intervalList:MutableList<Float>?=null
    /**
     * Both stay 0 when no argument matches a list value, which selects 1 s duration and 0 s pause.
     */
    private var durationIndex = 0
    private var intervalIndex = 0
    override fun initData() {
        super.initData()
        initPulseTime()
        arguments?.let {
            // A missing key reads as 0, which matches pause index 0 and matches no duration, so
            // the duration index also stays 0.
            val freeTime = it.getInt("pulse_interval")
            val pauseTime = it.getInt("pulse_pause")
            resetPulseIndex(freeTime,pauseTime)
        }

        initWheel(durationList!!,durationIndex,mBinding.wheelPulseDuration)
        initWheel(intervalList!!,intervalIndex,mBinding.wheelPulseInterval)
    }
    private fun initPulseTime(){
        durationList = mutableListOf()
        var duration = 1f
        // Steps of 0.5 from 1.0 to 10.0 give 19 entries. 0.5 is exact in binary, so the equality
        // tests in resetPulseIndex can hit.
        while (duration <=10f){
            durationList?.add(duration)
            duration += 0.5f
        }

        intervalList = mutableListOf()
        var interval = 0f
        // Steps of 0.5 from 0.0 to 10.0 give 21 entries.
        while (interval <= 10f){
            intervalList?.add(interval)
            interval +=0.5f
        }
    }

    // Arguments are given in tenths of a second
    private fun resetPulseIndex(interval:Int,pause:Int) {

        // Example: interval 25 gives 2.5f, which matches index 3 (1, 1.5, 2, 2.5). A value off the
        // half-second grid, such as 23, matches nothing and keeps the old index.
        durationList?.forEachIndexed { index, s ->
            if (s == interval/10f) {
                durationIndex = index
            }
        }

        intervalList?.forEachIndexed { index, s ->
            if (s == pause/10f) {
                intervalIndex = index
            }
        }

    }
    private fun initWheel(stime:List<Float>, index:Int, wv: WheelView?){
        wv?.apply {
            setLabel("s")
            setIsOptions(true)
            setCyclic(false)
            setLineSpacingMultiplier(2f)
            isCenterLabel(false)
            setGravity(Gravity.CENTER)
            setTextColorCenter(resources.getColor(R.color.pulse_text_color))
            setDividerWidth(resources.getDimension(R.dimen.divider_item).toInt())
            setDividerColor(Color.parseColor("#F474A7"))
            setItemsVisibleCount(5)
            // Starts the wheel on the index found by resetPulseIndex, or on 0.
            currentItem = index //当前选中项index
            adapter = ArrayWheelAdapter(stime)
        }
    }

}
