/*
 * Builds byte frames for an EMS device link. getCommonByteArray, getCompexParams and
 * getComplexSyncByteArray each fill a command payload, and all three pass it to
 * getPhyLayerByteArray. That method wraps the payload in a fixed header (marker, length, sequence,
 * version bytes and the mac control word) and a two-byte CRC trailer. The shared seq counter lives
 * in this object and grows by one for every frame built.
 */
package com.zenlerel.mofitapp.utils

import com.abcfit.utils.CrcUtil
import com.abcfit.utils.RxConvertHelper
import com.zenlerel.ktx.ext.logd
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mvvmcore.utils.StringUtils

/**
 * @ProjectName: ZenlerelApp
 * @Description: ems通信协议工具类
 */
object EmsAgreementUtils {
    /**
     * Frame sequence counter. It is raised in getPhyLayerByteArray and held at 255 once it reaches
     * it; it is never reset here.
     */
    private var seq=0

    /**
     * 设备数据封装
     */
    @Synchronized
    fun getCommonByteArray(mac:Int,params:EmsConfigBean,mceArray:List<EmsPartsBean>?):ByteArray{
        // The payload is 43 bytes: 13 fixed bytes, then 3 bytes per channel for up to 10 channels.
        val result = ByteArray(43)

        RxConvertHelper.CombineByteArray(
            result,
            RxConvertHelper.intToByteArray2(params.tid),
            0
        )
        // A pow of 0 is sent as 1, so the device never receives energy level 0.
        if (params.pow == 0) {
            result[2] = RxConvertHelper.intToByte(1);
        }else{
            result[2] = RxConvertHelper.intToByte(params.pow)
        }
        result[3] = RxConvertHelper.intToByte(params.trainingProgram)
        RxConvertHelper.CombineByteArray(
            result,
            RxConvertHelper.intToByteArray2(params.trainingTime),
            4
        )
        RxConvertHelper.CombineByteArray(
            result,
            RxConvertHelper.intToByteArray2(params.stm),
            6
        )
        result[8] = RxConvertHelper.intToByte(params.pulseInterval)
        result[9] = RxConvertHelper.intToByte(params.pulsePause)
        result[10] = RxConvertHelper.intToByte(params.pulseIncrement)
        // The pulse width is sent in units of 10 and truncated, so 250 goes out as 25 and 255 also
        // goes out as 25.
        result[11] = RxConvertHelper.intToByte(params.pulseWidth/10)
        result[12] = RxConvertHelper.intToByte(params.pulseFrequency)

        mceArray?.let {
            for(item in it){
                // Channel slots start at byte 13, so mceIndex 1 fills bytes 13..15 and mceIndex 10
                // fills bytes 40..42. An mceIndex outside 1..10 falls outside the 43-byte array.
                // Channels not in the list stay zero.
                val index=(item.mceIndex-1)*3+13
                result[index] = RxConvertHelper.intToByte(item.mce)
                result[index+1] = RxConvertHelper.intToByte(item.strength)
                result[index+2] = RxConvertHelper.intToByte(0)
            }
        }

        return getPhyLayerByteArray(mac,result)
    }

    /**
     * ems 复合模式 初始化信息
     */
    @Synchronized
    fun getCompexParams(mac:Int,configBean:EmsPreConfigResponse):ByteArray{
        // The 5-byte header holds two constant 1 bytes, incr, the width divided by 10, and the
        // number of stage entries that follow.
        val headByteArray=ByteArray(5).apply {
            set(0,RxConvertHelper.intToByte(1))
            set(1,RxConvertHelper.intToByte(1))
            set(2,RxConvertHelper.intToByte(configBean.incr))//incr
            set(3,RxConvertHelper.intToByte(configBean.wdth/10))//wdth
            set(4,RxConvertHelper.intToByte(configBean.configList.size))
        }

        val array = mutableListOf<ByteArray>()
        var byteSize=0
        // Each stage has a 4-byte head (1-based stage number, 2-byte loopNum, segment count) and
        // then one or two 7-byte segments.
        configBean.configList.forEachIndexed { index, config ->
            val bodyLength=if(config.downTime>0){//3:4字节  mce:7字节
                 14
            }else{//1:4字节  mce:7字节
                7
            }
            val tempArray = ByteArray(4+bodyLength)

            tempArray[0]=RxConvertHelper.intToByte(index+1)
            RxConvertHelper.CombineByteArray(tempArray,
                RxConvertHelper.intToByteArray2(config.loopNum),
                1
            )
            tempArray[3]=RxConvertHelper.intToByte(if(config.downTime>0){3}else{1})
            RxConvertHelper.CombineByteArray(
                tempArray,
                getCompexMces(
                    1,
                    config.upFrequency,
                    config.upTime,
                    255
                ),
                4
            )
            // The down segment is written at offset 11, right after the up segment at bytes 4..10,
            // which fills the 18-byte stage.
            if(config.downTime>0){
                RxConvertHelper.CombineByteArray(
                    tempArray,
                    getCompexMces(
                        1,
                        config.downFrequency,
                        config.downTime,
                        255
                    ),
                    11
                )
            }

            byteSize+=tempArray.size
            array.add(tempArray)
        }

        var tempIndex=5
        // Example: one stage with a down phase (18 bytes) and one without (11 bytes) give byteSize
        // 29, so the payload is 5 + 29 = 34 bytes before framing.
        val byteArray=ByteArray(byteSize + 5)
        for(index in 0..4){
            byteArray[index]=headByteArray[index]
        }

        for(item in array){
            for(index in item.indices){
                byteArray[tempIndex++]=item[index]
            }
        }

        logd("getCompexParams:"+RxConvertHelper.byte2HexStr(byteArray),"EmsControlUtils")
        return getPhyLayerByteArray(mac,byteArray)
    }

    /**
     * Returns one 7-byte segment: num, freq, the 2-byte ttm, a constant 1, strength and a trailing
     * 0. Both callers pass num 1 and strength 255.
     */
    private fun getCompexMces(num:Int,freq:Int,ttm:Int,strength:Int):ByteArray{
        return ByteArray(7).apply {
            set(0,RxConvertHelper.intToByte(num))
            set(1,RxConvertHelper.intToByte(freq))
            RxConvertHelper.CombineByteArray(
                this,
                RxConvertHelper.intToByteArray2(ttm),
                2
            )
            set(4,RxConvertHelper.intToByte(1))
            set(5,RxConvertHelper.intToByte(strength))
            set(6,RxConvertHelper.intToByte(0))
        }
    }

    /**
     * ems 复合模式 同步开始信息
     */
    fun getComplexSyncByteArray(mac:Int,stage:Int,repeats:Int,minor:Int):ByteArray{
        // The payload is three 2-byte fields in order: stage, repeats and minor.
        val result = ByteArray(6)

        RxConvertHelper.CombineByteArray(
            result,
            RxConvertHelper.intToByteArray2(stage),
            0
        )
        RxConvertHelper.CombineByteArray(
            result,
            RxConvertHelper.intToByteArray2(repeats),
            2
        )
        RxConvertHelper.CombineByteArray(
            result,
            RxConvertHelper.intToByteArray2(minor),
            4
        )

        return getPhyLayerByteArray(mac,result)
    }

    /**
     * ems 物理数据封装
     */
    @Synchronized
    fun getPhyLayerByteArray(macCtrl:Int,variable: ByteArray?=null):ByteArray{
        // The frame is 12 bytes of overhead plus the payload. Bytes 0..9 are the header, the
        // payload starts at byte 10, and the last two bytes are the CRC. A null payload gives a
        // 12-byte frame.
        val result = ByteArray((variable?.size?:0)+4+8)
        result[0] = 0xD5.toByte()
        result[1] = 0xC8.toByte()
        // The length field counts everything after the first four bytes. A 43-byte payload gives a
        // 55-byte frame with a length of 51.
        val lenByteArray=RxConvertHelper.intToByteArray2(result.size - 4)
        result[2]=lenByteArray[0]
        result[3]=lenByteArray[1]
        seq++
        if(seq>255)seq=255
        result[4]= RxConvertHelper.intToByte(seq)
        // The fixed version string is split on dots, and each part is converted by
        // StringUtils.getNum into bytes 5, 6 and 7.
        val deviceVs = "00.04.09"
        val vMaxStrs =
            deviceVs.split("\\.".toRegex())
                .toTypedArray()
        if (vMaxStrs.size <= 3) {
            for (i in vMaxStrs.indices) {
                val num: Int =
                    StringUtils.getNum(vMaxStrs[i])
                result[5 + i] = RxConvertHelper.intToByte(num)
            }
        }



        val macArray=RxConvertHelper.intToByteArray2(macCtrl)
        RxConvertHelper.CombineByteArray(result,
            macArray,
            8
        )

        variable?.let {
            RxConvertHelper.CombineByteArray(result,
                variable,
                10
            )
        }

        // The CRC covers every byte except the last two. If the result is not exactly two bytes,
        // the trailer stays zero.
        val crcResult= CrcUtil.getParamCRC(result, result.size-2)
        crcResult?.let {
            if(crcResult.size==2){
                result[result.size-2] = crcResult[0]
                result[result.size-1] = crcResult[1]
            }
        }

        logd("getPhyLayerByteArray:"+RxConvertHelper.byte2HexStr(result),"EmsControlUtils")
        return result
    }
}
