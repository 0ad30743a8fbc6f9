// Stand-in for dmcbig MediaPicker (com.dmcbig.mediapicker), not served by any registry: lists image files to choose.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PickerActivity extends Activity {
    private static final String IMAGE = ".jpg.jpeg.png.gif.webp.bmp.heic.";
    private final ArrayList<Media> medias = new ArrayList<>();
    private ListView listView;
    private Button done;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        long maxSize = number(in, PickerConfig.MAX_SELECT_SIZE, 0);
        maxCount = (int) number(in, PickerConfig.MAX_SELECT_COUNT, 0);
        if (maxCount <= 0) maxCount = Integer.MAX_VALUE;
        List<File> files = new ArrayList<>();
        // Only image files found by walking the public DCIM and Pictures folders are listed,
        // whereas MediaPicker reads the MediaStore and can offer videos too.
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            collect(Environment.getExternalStoragePublicDirectory(dir), files);
        }
        for (File f : files) {
            String name = f.getName(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.US) + "." : "";
            if (!f.isFile() || ext.isEmpty() || !IMAGE.contains(ext)) continue;
            if (maxSize > 0 && f.length() > maxSize) continue;
            medias.add(new Media(f.getAbsolutePath(), name, f.lastModified(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, f.length()));
        }
        Collections.sort(medias, (a, b) -> Long.compare(b.time, a.time));
        List<String> names = new ArrayList<>();
        for (Media m : medias) names.add(m.name);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        TextView empty = new TextView(this);
        empty.setText("没有找到文件");
        root.addView(empty);
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        done = new Button(this);
        root.addView(done);
        setContentView(root);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > maxCount) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多只能选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
            }
            updateDone();
        });
        done.setOnClickListener(v -> {
            ArrayList<Media> result = new ArrayList<>();
            for (int i = 0; i < medias.size(); i++) if (listView.isItemChecked(i)) result.add(medias.get(i));
            setResult(PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, result));
            finish();
        });
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + listView.getCheckedItemCount() + (maxCount == Integer.MAX_VALUE ? "" : "/" + maxCount) + ")");
    }

    private static long number(Intent in, String key, long def) {
        Object v = in.getExtras() == null ? null : in.getExtras().get(key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    private static void collect(File dir, List<File> out) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) collect(f, out);
            else out.add(f);
        }
    }
}
