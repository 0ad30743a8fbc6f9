// Stand-in for dmcbig MediaPicker (com.dmcbig.mediapicker), not served by any registry: the picker's extras and result.
package com.dmcbig.mediapicker;

public class PickerConfig {
    /** Result extra: ArrayList<Media> of the chosen files, sent with RESULT_CODE. */
    public static final String EXTRA_RESULT = "select_result";
    public static final int RESULT_CODE = 19901026;
    /** int: PICKER_IMAGE, the one mode offered (image files). */
    public static final String SELECT_MODE = "select_mode";
    public static final int PICKER_IMAGE = 100;
    /** Largest file size in bytes offered (0 or less: any). */
    public static final String MAX_SELECT_SIZE = "max_select_size";
    /** Most files that may be chosen (0 or less: any). */
    public static final String MAX_SELECT_COUNT = "max_select_count";
}
