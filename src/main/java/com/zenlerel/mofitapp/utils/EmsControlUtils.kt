/*
 * Maps a device type and energy level to a drawable resource for the exercise-content background,
 * and tells whether a waveform code is a compound mode.
 */
package com.zenlerel.mofitapp.utils

import com.zenlerel.mofitapp.R

/**
 * @ProjectName: ZenlerelApp
 * @Description: ems 控制工具类
 */
object EmsControlUtils {
    //单频复频模式能量档位
    private const val POW_LEVEL_ONE=1
    private const val POW_LEVEL_TWO=2
    private const val POW_LEVEL_THREE=3
    private const val POW_LEVEL_FOUR=4

    /**
     * 获取运动内容能量档位背景
     */
    fun getPowDrawableIcon(devType:Int,pow:Int):Int{
        // Device type 15 uses pow directly as the level. Other types divide by 20 and truncate, so
        // pow 45 gives level 2. A pow below 20 gives 0 and a pow of 100 gives 5, and both fall to
        // the else branch.
        var powLevel=(if(devType==15){pow}else {pow/ 20})
        return when(powLevel){
            POW_LEVEL_ONE->{
                // Device types 1, 2 and 15 have their own icon sets. Any other type uses the
                // ic_pow_three set.
                when(devType){
                    1->{
                        R.drawable.ic_pow_one_circular1
                    }
                    2->{
                        R.drawable.ic_pow_one_squre1
                    }
                    15->{
                        R.drawable.ic_pow_whole_body1
                    }
                    else->{
                        R.drawable.ic_pow_three1
                    }
                }
            }
            POW_LEVEL_TWO->{
                when(devType){
                    1->{
                        R.drawable.ic_pow_one_circular2
                    }
                    2->{
                        R.drawable.ic_pow_one_squre2
                    }
                    15->{
                        R.drawable.ic_pow_whole_body2
                    }
                    else->{
                        R.drawable.ic_pow_three2
                    }
                }
            }
            POW_LEVEL_THREE->{
                when(devType){
                    1->{
                        R.drawable.ic_pow_one_circular3
                    }
                    2->{
                        R.drawable.ic_pow_one_squre3
                    }
                    15->{
                        R.drawable.ic_pow_whole_body3
                    }
                    else->{
                        R.drawable.ic_pow_three3
                    }
                }
            }
            POW_LEVEL_FOUR->{
                when(devType){
                    1->{
                        R.drawable.ic_pow_one_circular4
                    }
                    2->{
                        R.drawable.ic_pow_one_squre4
                    }
                    15->{
                        R.drawable.ic_pow_whole_body4
                    }
                    else->{
                        R.drawable.ic_pow_three4
                    }
                }
            }
            else -> {
                // Levels outside 1..4, including 0 and negative values, use the level-0 icon of
                // each set.
                when(devType){
                    1->{
                        R.drawable.ic_pow_one_circular0
                    }
                    2->{
                        R.drawable.ic_pow_one_squre1
                    }
                    15->{
                        R.drawable.ic_pow_whole_body0
                    }
                    else->{
                        R.drawable.ic_pow_three0
                    }
                }
            }
        }
    }

    /**
     * 是否是复合模式
     */
    fun isCompexModel(wfm:Int):Boolean{
        // Waveform codes of 100 and above count as compound mode, so 100 is compound and 99 is
        // not.
        return wfm>=100
    }
}
