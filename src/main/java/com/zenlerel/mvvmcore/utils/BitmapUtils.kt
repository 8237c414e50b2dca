/*
 * Bitmap helpers: one encodes a bitmap as JPEG bytes, optionally shrunk first; the other writes a
 * JPEG into the app's external pictures folder, then registers it with MediaStore and the media
 * scanner. Both use JPEG at quality 100.
 */
package com.zenlerel.mvvmcore.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * Bitmap转为JPEG字节数组，可选先缩放为缩略图，完成后回收所用的Bitmap。
     */
    public fun bmpToByteArray(bmp: Bitmap, needThumb: Boolean): ByteArray {
        var thumb = bmp
        if (needThumb) {
            val w = bmp.width
            val h = bmp.height
            // The longer side becomes 150 and the shorter keeps the ratio, e.g. 600x300 gives
            // 150x75 and 300x600 gives 75x150.
            var width = 150
            var height = 150
            if (w > h) {
                height = height * h / w
            } else {
                width = width * w / h
            }
            thumb = Bitmap.createScaledBitmap(bmp, width, height, true)
        }
        val output = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, output)
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The caller's bitmap is always recycled here, so it must not be drawn or reused after
            // this call; without a thumbnail, thumb is bmp and the second check skips it.
            if (!bmp.isRecycled) {
                bmp.recycle()
            }
            if (!thumb.isRecycled) {
                thumb.recycle()
            }
        }
        return result
    }

    /**
     * 保存方法
     */
    public fun saveImageToGallery(bitmap: Bitmap, context: Context, dirName: String): Boolean {
        // The millisecond timestamp names the file, e.g. 1700000000000.jpg.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        var file: File? = null
        var fos: FileOutputStream? = null
        val picturesDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (picturesDir != null && !picturesDir.exists()) {
            picturesDir.mkdir()
        }
        val appDir = File(picturesDir, dirName)
        // mkdirs returns false when the folder already exists, so isDirectory covers that case.
        if (appDir.mkdirs() || appDir.isDirectory) {
            // mkdirs()创建此抽象路径名指定的目录，包括所有必须但不存在的父目录。
            // 创建文件
            file = File(appDir, fileName)
        }
        try {

            fos = FileOutputStream(file)
            // 写入bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // Any write failure ends the save with false before the gallery is touched.
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        try {
            // insertImage adds the saved file to the system image store under fileName as its
            // title.
            MediaStore.Images.Media.insertImage(context.contentResolver, file!!.absolutePath, fileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        }
        // When the scan completes, the returned uri is broadcast so gallery apps refresh.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null
        ) { path: String?, uri: Uri? ->
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = uri
            context.sendBroadcast(intent)
        }
        return true
    }
}
