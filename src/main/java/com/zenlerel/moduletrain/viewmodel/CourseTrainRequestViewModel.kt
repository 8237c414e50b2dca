/*
 * Prepares a course for training by taking its details either from the launching intent's parcel
 * or from a request by id, then posting a UiTrainStates with the details, the section movement
 * copy from getSectionsMovementCopy(0, 0, 0) and a file-ready flag. checkFileExist scans the
 * course directory and stores the missing movement and sound entries in needFileList.
 * startDownLoadFile reads that list, so it only has work after a state has been posted. Progress
 * from the parallel download queue is published through uiDownloadProgressState.
 */
package com.zenlerel.moduletrain.viewmodel

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.liulishuo.okdownload.DownloadContext
import com.zenlerel.common.config.PathConfigHelper
import com.zenlerel.common.utils.RxFileUtils
import com.zenlerel.ktx.ext.loge
import com.zenlerel.moduletrain.data.api.trainService
import com.zenlerel.moduletrain.data.model.CourseDetailResponse
import com.zenlerel.moduletrain.data.model.CourseMovementBean
import com.zenlerel.moduletrain.train.inf.CourseDownListener
import com.zenlerel.moduletrain.train.inf.DownFileInterface
import com.zenlerel.moduletrain.train.inf.QueueListener
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import java.io.File

open class CourseTrainRequestViewModel : BaseViewModel() {
    //课程详情
    var mDetailData: CourseDetailResponse? = null
    //下载文件,有缺才下载展示进度
    val uiDownloadProgressState = MutableLiveData<Int>()
    //进入训练页面的准备完成状态
    val uiTrainState = MutableLiveData<UiTrainStates>()
    //还需要下载的文件列表
    private var needFileList: List<DownFileInterface>? = null

    /**
     * Cached details win: the network path runs only when the "CourseDetailResponse" parcelable is
     * absent and the "id" extra is non-empty. A null intent, missing extras or an empty id post
     * nothing at all, so uiTrainState never fires.
     */
    fun init(intent: Intent?) {
        intent?.extras?.let {
            mDetailData = it.getParcelable<CourseDetailResponse>("CourseDetailResponse")
            if (mDetailData == null) {
                //无缓存数据，请求网络详情
                val id = it.getString("id")
                if (!TextUtils.isEmpty(id)) {
                    loadingChange.showDialog.postValue("加载中...")
                    getDetail(id!!)
                }
            } else {
                //有缓存数据，直接准备训练
                mDetailData?.let {
                    uiTrainState.postValue(
                        UiTrainStates(it, it.getSectionsMovementCopy(0, 0, 0), checkFileExist(it))
                    )
                }

            }
        }
    }
    /**
     * 按id请求课程详情
     */
    private fun getDetail(id: String) {
        // The same id is passed as both request arguments. On success the response is cached in
        // mDetailData before the state is posted. On failure only a toast is shown and the dialog
        // dismissed, so no train state is posted.
        requestApi({
            trainService.getUserOncePlanDetail(id, id)
        }, {
            mDetailData = it
            loadingChange.dismissDialog.postValue(false)
            uiTrainState.postValue(
                UiTrainStates(it, it.getSectionsMovementCopy(0, 0, 0), checkFileExist(it))
            )
        }, {
            toastChange.showToast.postValue(it.errorMsg)
            loadingChange.dismissDialog.postValue(false)
        }, true)
    }

    /**
     * Returns false without touching needFileList when both lists are null or empty. Otherwise it
     * returns true only if every entry's urlName is a key in the map filled from the course
     * directory. For example, with two movements and one sound where one name is missing,
     * needFileList holds one entry and the result is false.
     */
    private fun checkFileExist(detail: CourseDetailResponse): Boolean {
        //没有需要下载的文件
        if (detail.movement.isNullOrEmpty() && detail.sound.isNullOrEmpty()) {
            return false
        } else {
            //获取该页面需要下载的文件（3为课程文件目录）
            val files = HashMap<String?, String?>()
            RxFileUtils.recursionFile(File(PathConfigHelper.getPath(PathConfigHelper.INDEX_PATH_COURSE)), files)
            val fileArr: MutableList<DownFileInterface> = ArrayList()
            detail.movement?.forEach {
                if (!files.containsKey(it.urlName)) {
                    fileArr.add(it)
                }
            }
            detail.sound?.forEach {
                if (!files.containsKey(it.urlName)) {
                    fileArr.add(it)
                }
            }

            needFileList = fileArr
            return fileArr.isEmpty()
        }
    }

    /**
     * 开始下载课程所需文件
     */
    fun startDownLoadFile() {
        // Every file lands in the course directory, with progress callbacks no more often than
        // every 100 ms; each non-empty url is bound and tagged with its urlName.
        val queueSet = DownloadContext.QueueSet()
        val builder = queueSet.setParentPathFile(File(PathConfigHelper.getPath(PathConfigHelper.INDEX_PATH_COURSE)))
            .setMinIntervalMillisCallbackProcess(100).commit()
        needFileList?.forEach {
            it.url?.let { url ->
                if (!TextUtils.isEmpty(url)) {
                    loge("下载链接:$url", "QueueListener")
                    builder.bind(url).addTag(3, it.urlName)
                }
            }
        }

        val downloadContext = builder.build()
        // The expected total is the full size of needFileList, or 0 if it was never set; if build
        // returns null, the safe call skips the start and no progress is posted.
        downloadContext?.startOnParallel(QueueListener(needFileList?.size?:0, object : CourseDownListener {
            override fun progress(progress: Int) {
                uiDownloadProgressState.postValue(progress)
            }
        }))

    }

    //进入训练页面需要的数据
    inner class UiTrainStates(val detail: CourseDetailResponse?,
                             val movementBean: CourseMovementBean?,
                             val isFileExist: Boolean = false
    )


}
