/*
 * Holds one EMS training configuration as mutable, serializable fields: ten per-muscle strengths,
 * pulse settings, program, duration and waveform. The name defaults to a localized string read
 * from appContext when an instance is constructed, so the application context must already be
 * available. maxStrength is derived from the ten muscle values on each read rather than stored,
 * and toString writes every field out into one string.
 */
package com.zenlerel.mofitapp.data.model.bean

import com.zenlerel.ktx.appContext
import com.zenlerel.mofitapp.R
import java.io.Serializable

/**
 * Most fields start at zero, but pulseInterval starts at 10 and trainingProgram at 3, so a new
 * instance is not an all-zero configuration. Because the class is Serializable, any field added
 * later must itself be serializable.
 */
abstract class BaseEmsConfigBean : Serializable {
    /**
     * 设备型号 1: EMS 0:塑形仪
     */
    var devType = 0

    /**
     * 动作1肌肉 力量
     */
    var muscle1 = 0

    /**
     * 动作10肌肉 力量
     */
    var muscle10 = 0

    /**
     * 动作2肌肉 力量
     */
    var muscle2 = 0

    /**
     * 动作3肌肉 力量
     */
    var muscle3 = 0

    /**
     * 动作4肌肉 力量
     */
    var muscle4 = 0

    /**
     * 动作5肌肉 力量
     */
    var muscle5 = 0

    /**
     * 动作6肌肉 力量
     */
    var muscle6 = 0

    /**
     * 动作7肌肉 力量
     */
    var muscle7 = 0

    /**
     * 动作8肌肉 力量
     */
    var muscle8 = 0

    /**
     * 动作9肌肉 力量
     */
    var muscle9 = 0

    /**
     * 名字
     */
    var name = appContext.getString(R.string.ems_model_power)

    /**
     * 脉冲频率
     */
    var pulseFrequency = 0

    /**
     * 脉冲宽度之增量
     */
    var pulseIncrement = 0

    /**
     * 间隔
     */
    var pulseInterval = 10

    /**
     * 脉冲宽度之停留
     */
    var pulsePause = 0

    /**
     * 脉冲宽度
     */
    var pulseWidth = 0

    /**
     * 当前组的总力量
     */
    var totalStrength = 0

    /**
     * 训练项目 默认 稳态
     */
    var trainingProgram = 3

    /**
     * 训练时长 训练设定时间
     */
    var trainingTime = 0

    /**
     * type 0:无 2:最大动作 稳态 3:二次动作 稳态 5:跳steriod稳态
     */
    var waveform = 0

    /**
     * ems 唯一id
     */
    var emsconfigId: String? = null

    /**
     * Takes the largest of muscle1 to muscle10 each time it is read. For example, muscle3 = 40
     * with all others 25 gives 40, and all zeros gives 0. It is separate from the stored
     * totalStrength, and nothing here keeps the two in step.
     */
    val maxStrength: Int
        get() = muscle1
            .coerceAtLeast(muscle2)
            .coerceAtLeast(muscle3)
            .coerceAtLeast(muscle4)
            .coerceAtLeast(muscle5)
            .coerceAtLeast(muscle6)
            .coerceAtLeast(muscle7)
            .coerceAtLeast(muscle8)
            .coerceAtLeast(muscle9)
            .coerceAtLeast(muscle10)


    /**
     * Only name and emsconfigId are wrapped in single quotes, and an unset emsconfigId prints as
     * null.
     */
    override fun toString(): String {
        return "EmsConfigBean{" +
                "devType=" + devType +
                ", muscle1=" + muscle1 +
                ", muscle10=" + muscle10 +
                ", muscle2=" + muscle2 +
                ", muscle3=" + muscle3 +
                ", muscle4=" + muscle4 +
                ", muscle5=" + muscle5 +
                ", muscle6=" + muscle6 +
                ", muscle7=" + muscle7 +
                ", muscle8=" + muscle8 +
                ", muscle9=" + muscle9 +
                ", name='" + name + '\'' +
                ", pulseFrequency=" + pulseFrequency +
                ", pulseIncrement=" + pulseIncrement +
                ", pulseInterval=" + pulseInterval +
                ", pulsePause=" + pulsePause +
                ", pulseWidth=" + pulseWidth +
                ", totalStrength=" + totalStrength +
                ", trainingProgram=" + trainingProgram +
                ", trainingTime=" + trainingTime +
                ", waveform=" + waveform +
                ", emsconfigId='" + emsconfigId + '\'' +
                '}'
    }
}
