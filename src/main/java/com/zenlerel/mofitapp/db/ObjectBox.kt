/*
 * Keeps one process-wide ObjectBox store for the current user. The first call to init, or the
 * first read of boxStore, builds a store named from the user id saved in preferences, and later
 * calls reuse it. cleanHelper closes and drops that store, so the next access opens a store for
 * whatever user id is saved at that time.
 */
package com.zenlerel.mofitapp.db

import android.content.Context
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.ktx.appContext
import com.zenlerel.mofitapp.data.model.bean.MyObjectBox
import io.objectbox.Box
import io.objectbox.BoxStore

class ObjectBox private constructor(context: Context,userId:String){

    companion object {
        private var gHelper: ObjectBox? = null

        @JvmStatic
        val boxStore: BoxStore
            get() {
                // Opens the store on first use with the application context, so callers need not
                // call init first.
                init(appContext)
                return gHelper!!.mBoxStore
            }

        @JvmStatic
        fun <T> boxFor(clazz: Class<T>): Box<T> {
            return boxStore.boxFor(clazz)
        }

        fun init(context: Context): ObjectBox? {
            if (gHelper == null) {
                synchronized(ObjectBox::class.java) {
                    // Checked again inside the lock so that threads racing past the outer check
                    // build only one store. A failed build is printed and leaves the helper null.
                    if (gHelper == null) {
                        try {
                            gHelper = ObjectBox(context,CommonSpUtils.getUserId())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            return gHelper
        }

        @JvmStatic
        fun cleanHelper() {
            synchronized(ObjectBox::class.java) {
                if (gHelper != null) {
                    gHelper!!.clean()
                }
                gHelper = null
            }
        }
    }

    private val mBoxStore: BoxStore =
        MyObjectBox.builder()
            .name(createDbName(userId))
            .androidContext(context)
            .build()

    private fun createDbName(userId: String):String{
        return "abcFitEMS2.0_${userId}"
    }
    
    private fun clean() {
        if (mBoxStore != null && !mBoxStore.isClosed) {
          mBoxStore.close()
        }
    }


}
