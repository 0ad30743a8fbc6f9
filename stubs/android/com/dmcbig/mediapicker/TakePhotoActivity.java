// Stand-in for the dmcbig media picker's camera screen (not served by any registry): the camera is a device this
// host lacks, so the screen says so and answers as a cancelled shot, with no result data.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class TakePhotoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "未检测到可用的相机", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
