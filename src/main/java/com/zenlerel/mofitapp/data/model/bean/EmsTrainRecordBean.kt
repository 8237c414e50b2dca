/*
 * Stores the stimulation settings and device details of an EMS training session in ObjectBox, one
 * row per minute. The companion builds records from a BaseEmsConfigBean, stamps the current time
 * on insert, queries a device's rows in time order and sums their run times. goOffline marks the
 * last row with the moment the device dropped off. remove, clean and cleanByName delete rows.
 */
package com.zenlerel.mofitapp.data.model.bean

import com.zenlerel.mofitapp.db.ObjectBox
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.text.SimpleDateFormat
import java.util.Date

/**
 * describe :以分钟为最小记录时长，记录Ems训练实时时的参数
 */
@Entity
class EmsTrainRecordBean : BaseEmsConfigBean() {
    //ID
    @Id
    var id: Long = 0

    //对应1分钟数据
    var pointTimeMills: Long? = null

    //对应的时间（yyyy-MM-dd HH:mm:ss）
    var pointTime: String? = null

    //训练阶段
    var stage: Int = 1

    //基础数据

    //当前时间点Ems运行时长
    var minorRunTimes: Float = -1f

    //设备的Mac地址
    var deviceMac: String? = null

    //设备的广播名称
    var deviceEUI: String? = null

    //设备的数据版本
    var deviceVer: String? = null

    //复合训练的标识
    var isCompex: Boolean = false

    //复合离线时长记录
    var offLineTimeMills: Long = -1L

    //开始训练时间
    var startMills: Long = 0

    companion object {
        //开始训练记录
        @JvmStatic
        fun getRecordByCommonParams(
            bean: BaseEmsConfigBean,
            pointTimes: Long,
            pointTime: String,
            isCompex: Boolean,
            deviceName: String?,
            deviceMac: String?,
            deviceVer: String?,
            devType: Int
        ): EmsTrainRecordBean {
            // id keeps its default of 0, so ObjectBox treats the put as a new row; stage,
            // minorRunTimes, offLineTimeMills and startMills also keep their defaults.
            val record = EmsTrainRecordBean()
            record.apply {
                muscle1 = bean.muscle1
                muscle2 = bean.muscle2
                muscle3 = bean.muscle3
                muscle4 = bean.muscle4
                muscle5 = bean.muscle5
                muscle6 = bean.muscle6
                muscle7 = bean.muscle7
                muscle8 = bean.muscle8
                muscle9 = bean.muscle9
                muscle10 = bean.muscle10
                pulseFrequency = bean.pulseFrequency
                pulseInterval = bean.pulseInterval
                pulsePause = bean.pulsePause
                pulseWidth = bean.pulseWidth
                trainingProgram = bean.trainingProgram
                this.isCompex = isCompex
                // The device name goes into deviceEUI, the field queryListByDeviceName filters on.
                deviceEUI = deviceName
                this.deviceVer = deviceVer
                this.devType = devType
                this.deviceMac = deviceMac
                pointTimeMills = pointTimes
                this.pointTime = pointTime
            }
            return record
        }

        //离线时长补齐
        @JvmStatic
        fun goOffline(recordList: MutableList<EmsTrainRecordBean>) {
            if (recordList.isEmpty()) return
            // Only the last row gets the offline time; the whole list is then saved again, so any
            // other changes to its rows are written as well.
            recordList[recordList.size - 1].offLineTimeMills=System.currentTimeMillis()
            var box = ObjectBox.boxFor(EmsTrainRecordBean::class.java)
            box.put(recordList)
        }

        //copy训练设置信息
        @JvmStatic
        fun copyConfig(
            bean: BaseEmsConfigBean,
            isCopyStrength:Boolean=true
        ): EmsTrainRecordBean {
            val record = EmsTrainRecordBean()
            record.apply {
                // When false, the muscle fields keep the values a new record starts with, and only
                // the pulse settings and program are copied.
                if(isCopyStrength){
                    muscle1 = bean.muscle1
                    muscle2 = bean.muscle2
                    muscle3 = bean.muscle3
                    muscle4 = bean.muscle4
                    muscle5 = bean.muscle5
                    muscle6 = bean.muscle6
                    muscle7 = bean.muscle7
                    muscle8 = bean.muscle8
                    muscle9 = bean.muscle9
                    muscle10 = bean.muscle10
                }
                pulseFrequency = bean.pulseFrequency
                pulseInterval = bean.pulseInterval
                pulsePause = bean.pulsePause
                pulseWidth = bean.pulseWidth
                trainingProgram = bean.trainingProgram
            }
            return record
        }

        //删除记录
        @JvmStatic
        fun remove(list: MutableList<EmsTrainRecordBean>) {
            val delList = mutableListOf<EmsTrainRecordBean>()
            for (ite in list) {
                // A row whose id is still 0 was never saved, so only saved rows are passed to
                // remove.
                if (ite.id > 0) {
                    delList.add(ite)
                }
            }
            ObjectBox.boxFor(EmsTrainRecordBean::class.java).remove(delList)
        }

        //清空结果
        @JvmStatic
        public fun clean() {
            ObjectBox.boxFor(EmsTrainRecordBean::class.java).removeAll()
        }

        //删除全部记录（deviceName 未使用）
        @JvmStatic
        fun cleanByName(deviceName: String?) {
            // Has the same effect as clean: every row is deleted, not only the rows for one
            // device.
            ObjectBox.boxFor(EmsTrainRecordBean::class.java)
                .removeAll()
        }

        //插入新纪录
        @JvmStatic
        public fun insert(data: EmsTrainRecordBean) {
            data.let { ite ->
                val tip = Date(System.currentTimeMillis())
                // Any time already set on data is replaced by the moment of the insert.
                ite.pointTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(tip)
                ite.pointTimeMills = tip.time
                var box = ObjectBox.boxFor(EmsTrainRecordBean::class.java)
                // If store is null, the safe call skips the put and nothing is saved.
                box.store?.runInTx(Runnable {
                    box.put(ite)
                })

            }
        }

        /**
         * 插入新纪录
         * @param data
         * @param isAddEmpty 是否插入空数据凑数设置pointTimeMills为原有的
         * */

        @JvmStatic
        public fun insert(data: EmsTrainRecordBean, isAddEmpty: Boolean) {
            data.let { ite ->
                val tip = Date(System.currentTimeMillis())
                ite.pointTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(tip)
                ite.pointTimeMills = tip.time
                mutableListOf<EmsTrainRecordBean>().let {
                    it.add(ite)
                    if (isAddEmpty) {
                        // The filler row shares the real row's timestamps but keeps the defaults,
                        // so minorRunTimes is -1 and it adds nothing to getTotalTimes; both rows
                        // are saved in one transaction.
                        var emptyRecord = EmsTrainRecordBean()
                        emptyRecord.pointTime = ite.pointTime
                        emptyRecord.pointTimeMills = ite.pointTimeMills
                        it.add(emptyRecord)
                    }
                    var box = ObjectBox.boxFor(EmsTrainRecordBean::class.java)
                    box.store?.runInTx(Runnable {
                        box.put(it)
                    })
                }
            }
        }

        //根据设备名称获取对应版本信息记录
        @JvmStatic
        fun queryListByDeviceName(
            deviceName: String,
            trainingProgram: Int,
            isCompex: Boolean
        ): MutableList<EmsTrainRecordBean> {
            var result: MutableList<EmsTrainRecordBean>
            // Compex queries also filter by training program; both branches sort by pointTimeMills
            // in ascending order.
            if (isCompex) {
                result = ObjectBox.boxFor(EmsTrainRecordBean::class.java)
                    .query()
                    .equal(EmsTrainRecordBean_.deviceEUI, deviceName)
                    .equal(EmsTrainRecordBean_.trainingProgram, trainingProgram.toLong())
                    .order(EmsTrainRecordBean_.pointTimeMills)
                    .build()
                    .find()

            } else {
                result = ObjectBox.boxFor(EmsTrainRecordBean::class.java)
                    .query()
                    .equal(EmsTrainRecordBean_.deviceEUI, deviceName)
                    .order(EmsTrainRecordBean_.pointTimeMills)
                    .build()
                    .find()
            }

            return result
        }

        // 计算训练时长
        @JvmStatic
        fun getTotalTimes(list:MutableList<EmsTrainRecordBean>): Long {
            var totalTime = 0f
            list.forEach {
                if (it.minorRunTimes>0){
                    totalTime += it.minorRunTimes
                }
            }
            // Positive run times are summed as a Float and scaled by 1000, so rows with 1.5, 2.0
            // and -1 give 3.5 and then 3500.
            return (totalTime*1000).toLong()
        }
    }
}
