/*
 * Runtime permission requests with a callback DSL. request keeps only the permissions not yet
 * granted, calls granted at once if none remain, and otherwise adds a headless PermissionFragment
 * that asks the system and routes the result to one of four callbacks. The DSL and the permissions
 * are handed over through fields before the fragment is added, so a fragment the system recreates
 * has no dsl and removes itself without asking.
 */
package com.zenlerel.ktx.ext.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 权限申请结果回调：全部授予 → onGranted；被拒且应解释 → onShowRationale；
 * 被拒且不再询问 → onNeverAskAgain；其余拒绝 → onDenied
 */
class PermissionsCallbackDSL {
    /**
     * Each handler defaults to a no-op, so callers set only the cases they need; calling the same
     * setter again replaces the earlier block.
     */
    internal var granted: () -> Unit = {}
    internal var denied: () -> Unit = {}
    internal var showRationale: () -> Unit = {}
    internal var neverAskAgain: () -> Unit = {}

    fun onGranted(block: () -> Unit) {
        granted = block
    }

    fun onDenied(block: () -> Unit) {
        denied = block
    }

    fun onShowRationale(block: () -> Unit) {
        showRationale = block
    }

    fun onNeverAskAgain(block: () -> Unit) {
        neverAskAgain = block
    }
}

fun FragmentActivity.request(permissions: Array<String>, callbacks: PermissionsCallbackDSL.() -> Unit) {
    val dsl = PermissionsCallbackDSL().apply(callbacks)
    // For example, if three permissions are requested and one is already granted, the fragment
    // asks only for the other two.
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    // When nothing is missing, which includes an empty permissions array, granted runs with no
    // dialog.
    if (missing.isEmpty()) {
        dsl.granted()
        return
    }
    val fragment = PermissionFragment()
    fragment.dsl = dsl
    fragment.permissions = missing.toTypedArray()
    // dsl and permissions must be set before this line; commitNow runs the transaction at once, so
    // the fragment's onCreate, which starts the system request, happens during this call.
    supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitNow()
}

/**
 * Varargs form for any receiver; it copies the permissions into an array and delegates to the
 * activity form.
 */
fun Any.request(activity: FragmentActivity, vararg permissions: String, callbacks: PermissionsCallbackDSL.() -> Unit) =
    activity.request(arrayOf(*permissions), callbacks)

/**
 * 无界面 Fragment，负责发起系统权限申请并分发结果
 */
class PermissionFragment : Fragment() {
    // Set by request just before the fragment is added; it is not saved, so null means the system
    // recreated the fragment.
    internal var dsl: PermissionsCallbackDSL? = null
    internal var permissions: Array<String> = emptyArray()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (dsl == null) {
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // With no dsl there is no one to notify, so the result is dropped.
        val callbacks = dsl ?: return
        // A permission counts as denied unless its matching result is PERMISSION_GRANTED, and
        // getOrNull treats a missing entry as denied, so an empty grantResults marks every
        // permission denied.
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        // The fragment is removed before any callback runs, whichever branch is taken.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        when {
            // This branch needs at least one permission; an empty result list falls through to the
            // later branches.
            denied.isEmpty() && permissions.isNotEmpty() -> callbacks.granted()
            // If the system would explain any one of the denied permissions, showRationale runs
            // once for the whole batch.
            denied.any { shouldShowRequestPermissionRationale(it) } -> callbacks.showRationale()
            else -> {
                // 被拒且系统不再弹出解释时，视为"不再询问"
                if (denied.isNotEmpty()) callbacks.neverAskAgain() else callbacks.denied()
            }
        }
    }

    companion object {
        const val TAG = "ktx_permission_fragment"
        /**
         * Request code sent with requestPermissions; onRequestPermissionsResult does not compare
         * requestCode against it.
         */
        const val REQUEST_CODE = 0x4B54
    }
}
