/*
 * Downloads the PDF named by the pdf_url extra from a fixed host and shows it in a PDFView.
 * initView finds the view and getNewsData starts the download, so the view exists before the
 * request completes. On success the saved file is loaded from page 0.
 */
package com.synoria.hcx.newdiy;

import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;

import java.io.File;

public class PDFActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View {
    String path;
    private PDFView pdfView;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_pdfactivity, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        pdfView = findViewById(R.id.pdf_view);
    }

    @Override
    protected void getNewsData() {

        // Concatenating the File with ".pdf" gives a path beside the app's external files folder,
        // not a path inside it.
        String file = getExternalFilesDir(null) + ".pdf";
        String pdf_url = getIntent().getStringExtra("pdf_url");
        String realPath;
        // On API 29 and later with scoped storage active, the download goes to the external cache
        // folder; otherwise the ".pdf" path above is used.
        if (Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy()) {
            realPath = getExternalCacheDir().getPath();
        } else {
            realPath = file;
        }

        ((GetRequest<File>) OkGo.<File>get("https://www.app-host.example/" + pdf_url).tag(this)).execute(new FileCallback(realPath, null) {
            @Override
            public void onSuccess(Response<File> response) {
                Log.d("XXXXXX", response.body().getPath() + "");
                File body = response.body();
                if (body != null) {
                    String path = body.getPath();
                    File mfile = new File(path);
                    pdfView.fromFile(mfile).defaultPage(0).enableAnnotationRendering(true).scrollHandle(null).load();

                }

            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Log.d("XXXXXX", "失败");
            }
        });


    }


    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }

    /**
     * Returns false when the path does not exist or when checking it throws, and true otherwise.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }
}
