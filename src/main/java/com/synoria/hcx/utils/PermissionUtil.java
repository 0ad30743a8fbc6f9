/*
 * requestPerssions asks only for the permissions not yet granted, and when all are already granted
 * it shows nothing, so no result arrives and the caller must handle that case itself. The activity
 * forwards its onRequestPermissionsResult to the static helper, which splits the answer and calls
 * the granted callback, the denied callback, or both.
 */
package com.synoria.hcx.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for those not yet granted and sorts the answer into granted and
 * denied lists for the callback.
 */
public class PermissionUtil {

    public static void getCameraPermissions(Activity activity, int requestCode) {
        requestPerssions(activity, requestCode, Manifest.permission.CAMERA);
    }

    public static void requestPerssions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, OnRequestPermissionsResultCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // The loop stops at the shorter array; an interrupted request delivers empty arrays, so
        // neither callback fires.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Example: CAMERA granted and RECORD_AUDIO denied gives onPermissionsGranted([CAMERA],
        // false) and then onPermissionsDenied([RECORD_AUDIO], false).
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied, granted.isEmpty());
        }
    }

    public interface OnRequestPermissionsResultCallbacks {
        /** isAllGranted: every permission asked for was granted. */
        void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted);

        /** isAllDenied: every permission asked for was denied. */
        void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied);
    }
}
