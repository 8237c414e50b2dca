/*
 * Launches the system camera or a content picker for images and prepares where the camera should
 * write the photo. On API 29 and above the target is a new MediaStore row. Below that it is a
 * timestamp-named file in the app's external pictures directory, exposed through a FileProvider
 * URI from API 24 and as a plain file URI before. The returned URI is the only record of where the
 * photo goes, so callers keep it to read the photo when their request code comes back.
 */
package com.zenlerel.usercenter.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.fragment.app.Fragment

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object MediaUtils {
    /**
     * 打开相机拍摄图片
     */
    fun openCameraImage(activity: Activity, requestCode: Int): Uri? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var imageUri: Uri? = null
        var photoFile: File? = null
        //新建保存当前图片的文件
        if (intent.resolveActivity(activity.packageManager) != null) {
            //区分2个版本？
            if (Build.VERSION.SDK_INT >= 29) {
                // If the MediaStore insert returns null, imageUri stays null and the camera is not
                // started.
                imageUri = createImageUri(activity)
            } else {
                try {
                    // An IOException is only logged, and a null file leaves imageUri null.
                    photoFile = createImageFile(activity)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (photoFile != null) {
                    // The authority string must match a provider declared for the app, or
                    // getUriForFile throws IllegalArgumentException.
                    imageUri = if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(
                        activity,
                        "com.example.android.fileprovider",
                        photoFile
                    ) else Uri.fromFile(photoFile)
                }
            }
            // The write grant lets the camera app write to a content URI it does not own. When no
            // URI could be made, nothing is launched and null is returned.
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                //启动相机，进行拍照
                activity.startActivityForResult(intent, requestCode)
            }
        }
        // Also null when no app can handle the capture intent.
        return imageUri
    }

    /**
     * Same flow as the Activity version, but the result is delivered to the fragment's
     * onActivityResult with this request code.
     */
    fun openCameraImage(fragment: Fragment, requestCode: Int): Uri? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var imageUri: Uri? = null
        var photoFile: File? = null
        val activity = fragment.requireActivity()
        //新建保存当前图片的文件
        if (intent.resolveActivity(activity.packageManager) != null) {
            //区分2个版本？
            if (Build.VERSION.SDK_INT >= 29) {
                imageUri = createImageUri(fragment.requireContext())
            } else {
                try {
                    photoFile = createImageFile(fragment.requireContext())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (photoFile != null) {
                    imageUri = if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "com.example.android.fileprovider",
                        photoFile
                    ) else Uri.fromFile(photoFile)
                }
            }
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                //启动相机，进行拍照
                fragment.startActivityForResult(intent, requestCode)
            }
        }
        return imageUri
    }


    /**
     * Asks any app that can supply image content; nothing happens when none is installed, and the
     * chosen image arrives as the result intent's data.
     */
    fun openLocalImage(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    private fun createImageUri(context: Context): Uri? {
        // Both branches insert an empty ContentValues row, so no name or type is set here, and the
        // insert can return null.
        val status = Environment.getExternalStorageState()
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        return if (status == Environment.MEDIA_MOUNTED) {
            context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        } else {
            context.contentResolver
                .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues())
        }
    }

    fun createImageFile(context: Context): File? {
        // Names have no extension, and two calls within the same second get the same name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        //获取内部私有存储的公共目录，无需申请权限
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // A null directory skips the mkdir.
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdir()
        }
        val file = File(storageDir, timeStamp)
        val state = EnvironmentCompat.getStorageState(file)
        // Only a path is built here and no file is created on disk. Any state other than mounted
        // yields null, which the camera methods treat as having no target.
        if (Environment.MEDIA_MOUNTED != state) {
            return null
        }
        return file
    }
}
