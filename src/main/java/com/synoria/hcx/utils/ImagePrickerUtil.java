/*
 * Starts the media picker's camera or album screen for a result, so the calling activity's
 * onActivityResult must tell the two apart by REQUEST_CAMERA and REQUEST_ALBUM. Both entry points
 * are stateless static calls, and the picker's settings travel only as intent extras.
 */
package com.synoria.hcx.utils;

import android.app.Activity;
import android.content.Intent;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.TakePhotoActivity;

/**
 * Opens the media picker. Both answer in onActivityResult with an ArrayList of Media under
 * PickerConfig.EXTRA_RESULT ("select_result"): the camera with request code 101, the album with
 * request code 102 and result code PickerConfig.RESULT_CODE.
 */
public class ImagePrickerUtil {

    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_ALBUM = 102;

    public static void Photograph(Activity activity) {
        // Opens TakePhotoActivity with no extras, so the picker's own defaults apply to the shot.
        activity.startActivityForResult(new Intent(activity, TakePhotoActivity.class), REQUEST_CAMERA);
    }

    /**
     * @param maxCount   how many items may be chosen
     * @param maxSize    largest file size in bytes; 0 or less sets no limit
     * @param selectMode what may be picked, e.g. PickerConfig.PICKER_IMAGE (100)
     */
    public static void AlbumSelection(Activity activity, int maxCount, long maxSize, int selectMode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerConfig.SELECT_MODE, selectMode);
        intent.putExtra(PickerConfig.MAX_SELECT_COUNT, maxCount);
        intent.putExtra(PickerConfig.MAX_SELECT_SIZE, maxSize);
        // The activity passed in starts the picker, so the result comes back to that activity's
        // onActivityResult and not to a fragment inside it.
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
