/*
 * Maps fixed media categories to folders under the app's external files directory. The INDEX_PATH
 * constants are positions in PATH_DIR_ARRAY, so getPath and getDirFile turn an index into that
 * folder. getPath returns an empty string when no external directory is available. The init block
 * runs once, on first access to the object. Only when storage is mounted does it create a crash
 * folder under the external cache dir and walk every category folder.
 */
package com.zenlerel.common.config

import android.os.Environment
import android.text.TextUtils
import com.zenlerel.ktx.appContext
import java.io.File

object PathConfigHelper {

    /**
     * Indices into PATH_DIR_ARRAY, which must stay in the same order. For example,
     * INDEX_PATH_PICTURE = 2 selects DIRECTORY_PICTURES. An index outside 0..4 throws
     * ArrayIndexOutOfBoundsException.
     */
    const val INDEX_PATH_AUDIO = 0
    const val INDEX_PATH_VIDEO = 1
    const val INDEX_PATH_PICTURE = 2
    const val INDEX_PATH_COURSE = 3
    const val INDEX_PATH_EMS = 4

    val PATH_DIR_ARRAY = arrayOf(
        "Audiobooks",
        Environment.DIRECTORY_MOVIES,
        Environment.DIRECTORY_PICTURES,
        "course",
        "emsControl"
    )
    const val PATH_CRASH = "trace/"

    init {
        if (hasSdcard()) {
            val crashPath = appContext.externalCacheDir
            createPath(crashPath?.absolutePath, PATH_CRASH)
            createPath(*PATH_DIR_ARRAY)
        }
    }

    fun getPath(index: Int): String {
        val externalDir = appContext.getExternalFilesDir(PATH_DIR_ARRAY[index])
        return externalDir?.absolutePath ?: ""
    }

    /**
     * external/file/xxx/
     */
    fun getDirFile(index: Int): File? {
        return appContext.getExternalFilesDir(PATH_DIR_ARRAY[index])
    }

    /**
     * This is plain concatenation with no separator added: getPath("/a", "b") gives "/ab", and a
     * null part becomes the text "null".
     */
    fun getPath(parent: String?, path: String?): String {
        return parent + path
    }

    fun getCrashPath(): String {
        return ""
    }

    fun hasSdcard(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Returns true only when the folder is newly made; an existing folder or a failed mkdir gives
     * false. mkdir creates no missing parents.
     */
    private fun createPath(parent: String?, path: String?): Boolean {
        val file = File(parent, path)
        return if (file.exists()) false else file.mkdir()
    }

    private fun createPath(vararg subDirs: String) {
        subDirs.forEach { dir ->
            val fileDir = appContext.getExternalFilesDir(dir)
            if (!TextUtils.isEmpty(fileDir?.absolutePath)) {
                val path = File(dir)
                if (!path.exists()) path.mkdir()
            }
        }
    }

}
