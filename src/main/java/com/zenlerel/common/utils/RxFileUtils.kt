/*
 * Maps resource URLs to local cached files, matching on the URL's last path segment inside the
 * directory from PathConfigHelper.getPath(index), and copies input streams into files. Every
 * writeFile overload ends in the File version, which prepares directories through makeDirs and
 * getFolderName. That version copies the stream in 1024-byte chunks, then closes both streams
 * through close. Checked I/O errors are rethrown as RuntimeException.
 */
package com.zenlerel.common.utils

import android.text.TextUtils
import com.zenlerel.common.config.PathConfigHelper
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object RxFileUtils {
    fun getSdCardFileMedia(url: String?, index: Int): String? {
        return try {
            val mediaFileName = getMediaFileName(url)
            val fileName = mediaFileName ?: ""
            val smallPath = PathConfigHelper.getPath(index)
            val imageFile = File(smallPath, fileName)
            if (imageFile.exists()) {
                "file://" + imageFile.absolutePath
            }else{
                url
            }
        }catch (e:Exception){
            ""
        }

    }

    /**
     * Walks the tree depth-first, putting each regular file's name in the map as both key and
     * value, so same-named files in different subfolders end up as one entry. A null listFiles
     * result, such as for a non-directory, is skipped.
     */
    fun recursionFile(dir: File, images: HashMap<String?, String?>) {
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) {
                    recursionFile(file, images)
                } else {
                    images[file.name] = file.name
                }
            }
        }
    }

    fun getMediaFileName(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        // Example: for "a/b/c.png", lastIndexOf gives 3, so the substring starts at 4, giving
        // "c.png"; with no '/', the whole string is returned.
        val i = url!!.lastIndexOf('/') + 1
        return url.substring(i)
    }

    /**
     * 根据资源路径获取本地文件绝对路径
     *
     * @param url 资源路径
     * @return 本地文件路径，本地文件不存在时为 null
     */
    fun getFilePathByUrl(url: String?, index: Int): String? {
        // Returns url unchanged when the file name or base path is empty; otherwise the absolute
        // local path, or null if that file is missing.
        var result: String? = url
        val mediaFileName = getMediaFileName(url)
        val smallPath = PathConfigHelper.getPath(index)
        if (!TextUtils.isEmpty(mediaFileName) && !TextUtils.isEmpty(smallPath)) {
            val smallImageFile = File(smallPath, mediaFileName)
            if (smallImageFile.exists()) {
                result = smallImageFile.absolutePath
            } else {
                result = null
            }
        }
        return result
    }

    fun writeFile(filePath: String, stream: InputStream, fileName: String?): Boolean {
        // Defaults to overwriting rather than appending.
        return writeFile(filePath, stream, fileName, false)
    }

    fun writeFile(
        filePath: String,
        stream: InputStream,
        fileName: String?,
        append: Boolean
    ): Boolean {
        return writeFile(File(filePath), stream, fileName, append)
    }

    /**
     * write file
     *
     * @param file     the file to be opened for writing.
     * @param stream   the input stream
     * @param append   if `true`, then bytes will be written to the
     * end of the file rather than the beginning
     * @return return true
     */
    fun writeFile(file: File, stream: InputStream, fileName: String?, append: Boolean): Boolean {
        var outputStream: OutputStream? = null
        try {
            // The fileName argument, when not empty, is also created as a directory, along with the
            // target's parent.
            makeDirs(file.absolutePath, fileName)
            outputStream = FileOutputStream(file, append)
            val data = ByteArray(1024)
            var length: Int
            // The also block stores the count that read returns, and the loop ends when read
            // reports -1 at end of stream.
            while (stream.read(data).also { length = it } != -1) {
                outputStream.write(data, 0, length)
            }
            outputStream.flush()
            return true
        } catch (e: FileNotFoundException) {
            throw RuntimeException("FileNotFoundException occurred. ", e)
        } catch (e: IOException) {
            throw RuntimeException("IOException occurred. ", e)
        } finally {
            if (outputStream != null) {
                try {
                    // A flush failure here is ignored, so both streams still get closed.
                    outputStream.flush()
                } catch (e: IOException) {
                }
            }
            close(outputStream)
            // The caller's input stream is closed as well, so it cannot be reused afterwards.
            close(stream)
        }
    }

    /**
     * make sure filePath exists
     */
    fun makeDirs(filePath: String?, fileName: String?): Boolean {
        // With no fileName, only the parent of filePath is ensured; the result is false when
        // filePath has no separator.
        if (TextUtils.isEmpty(fileName)) {
            val folderName = getFolderName(filePath)
            if (TextUtils.isEmpty(folderName)) return false
            val folder = File(folderName!!)
            return if (folder.exists() && folder.isDirectory) true else folder.mkdirs()
        } else {
            val parentName = getFolderName(filePath)
            // The parent's mkdirs result is ignored; the return value reflects only the fileName
            // directory.
            if (!TextUtils.isEmpty(parentName)) File(parentName!!).mkdirs()
            val folder = File(fileName!!)
            return if (folder.exists() && folder.isDirectory) true else folder.mkdirs()
        }
    }

    fun close(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                throw RuntimeException("IOException occurred. ", e)
            }
        }
    }

    /**
     * get parent path of specified path
     */
    fun getFolderName(filePath: String?): String? {
        if (TextUtils.isEmpty(filePath)) {
            // Null or empty input is returned as is. Example: "/a/b.txt" gives "/a", while "b.txt"
            // gives "".
            return filePath
        }
        val filePosi = filePath!!.lastIndexOf(File.separator)
        return if (filePosi == -1) "" else filePath.substring(0, filePosi)
    }
}
