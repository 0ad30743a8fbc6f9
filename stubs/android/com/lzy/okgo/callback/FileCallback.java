// Stand-in for OkGo's FileCallback (com.lzy.okgo), not served by any registry: saves the body to a file.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class FileCallback extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    /** A null folder means the download folder of external storage; a null name is taken from the url. */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir != null ? destFileDir : Environment.getExternalStorageDirectory() + "/download");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            // The name comes only from the url's last path segment here, unlike OkGo, which first
            // looks for a file name in the Content-Disposition header.
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        }
        if (TextUtils.isEmpty(name)) name = "download";
        File file = new File(dir, name);
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        }
        return file;
    }
}
