package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

/**
 * 权限页结束后通知宿主继续 (存储权限非必需, 拒绝后同样继续)
 */
class PermissionResultHandler(
    private val requestPermission: PermissionCallback?
) : DramaCheckPermissionActivity.PermissionCallback {

    override fun onAllowed() {
        requestPermission?.onGranted()
    }

    override fun onRejected() {
        requestPermission?.onGranted()
    }
}
