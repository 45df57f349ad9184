/*
 * Chooses which of four listener callbacks to fire for a runtime permission. It combines the
 * platform grant check, the rationale flag and a per-permission "first ask" flag kept in
 * SharedPreferences named after the app package. The flag is cleared just before onNeedPermission
 * fires. From then on, a denial without a rationale is reported as disabled.
 */
package com.jallebex.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionUtil {
    public interface PermissionAskListener {
        void onPermissionGranted();
        void onNeedPermission();
        void onPermissionPreviouslyDenied();
        void onPermissionDisabled();
    }

    /**
     * Runtime permission checks apply only from API 23 (M).
     */
    public static boolean shouldAskPermission(){
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * Below API 23 this returns false, so checkPermission reports the permission as granted.
     */
    public static boolean shouldAskPermission(Context context, String permission){
        if (shouldAskPermission()) {
            return (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED);
        }
        return false;
    }

    public static void checkPermission(Context context, String permission, PermissionAskListener listener) {
        if (shouldAskPermission(context, permission)) {
            // The context is cast to Activity, so callers must pass an Activity or the cast throws
            // ClassCastException.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                listener.onPermissionPreviouslyDenied();
            } else {
                // Neither a rationale nor an earlier ask on record means this is the first
                // request.
                if (isFirstTimeAskingPermission(context, permission)) {
                    firstTimeAskingPermission(context, permission, false);
                    listener.onNeedPermission();
                } else {
                    listener.onPermissionDisabled(); //Device's app permission is disabled
                }
            }
        } else {
            listener.onPermissionGranted(); //permission is granted already
        }
    }
    /**
     * Stores the flag under the permission name; apply writes it without blocking the caller.
     */
    private static void firstTimeAskingPermission(Context context, String permission, boolean isFirstTime){
        SharedPreferences sharedPreference = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        sharedPreference.edit().putBoolean(permission, isFirstTime).apply();
    }
    private static boolean isFirstTimeAskingPermission(Context context, String permission){
        // Defaults to true when no flag has been stored for this permission.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(permission, true);
    }
}
