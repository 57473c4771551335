/*
 * Checks that every given permission is granted, logging each one as it is checked.
 */
package ru.welbeno.diary.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionHelper {
    /**
     * all stops at the first denied permission, and an empty array yields true.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        L.d("hasPermissions permissions = $it")
        ActivityCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }
}
