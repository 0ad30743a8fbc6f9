/*
 * Shows a three-page intro: if localDao.getIsFirst() returns true, it jumps straight on through
 * JumpUtils.JumpPage and finishes; otherwise it calls setIsFirst and fills a ViewPager with three
 * guide fragments. Three dot images track the current page. Swiping and the next image both move
 * between pages; the next image leaves the guide from the last page, and the intent button leaves
 * at once. Back must be pressed twice within two seconds to quit.
 */
package com.synoria.hcx.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synoria.hcx.R;
import com.synoria.hcx.adapter.ViewPagerAdatper;
import com.synoria.hcx.ui.fragment.PageGuideOneFragment;
import com.synoria.hcx.ui.fragment.PageGuideThreeFragment;
import com.synoria.hcx.ui.fragment.PageGuideTwoFragment;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class PageGuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private List<Fragment> list;
    @BindView(R.id.page_guide_vp)
    ViewPager pageGuideVp;
    @BindView(R.id.page_guide_next_img)
    ImageView pageGuideNextImg;
    /**
     * Index 0–2 of the visible page, kept in step by onPageSelected; the next image reads it to
     * decide whether to advance or leave.
     */
    private int nowPage = 0;
    private long mExitTime;
    private ViewPagerAdatper viewPagerAdatper;

    //页面指示点
    private ImageView[] imgs;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.intent_btn)
    TextView intentBtn;
    private String alias = "AndroidTestPush";
    private int dataType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_guide);
        // Binding has to run before the views are used below, including the click listener and the
        // dot array.
        ButterKnife.bind(this);
        setTranslucentStatus(true);
        LocalDao localDao = new LocalDao(this);
        dataType = (int) SharedUtil.getInstance().get("DataType", 0);

        intentBtn.setOnClickListener(this);
        // Built before the branch, since getpoint indexes into it by page position.
        imgs =new ImageView[]{ img1, img2, img3};
        if (localDao.getIsFirst()) {
            JumpUtils.JumpPage(this);
            finish();
        } else {
            localDao.setIsFirst();
            initview();
        }
    }

    private void initview() {
        list = new ArrayList<>();
        list.add(new PageGuideOneFragment());
        list.add(new PageGuideTwoFragment());
        list.add(new PageGuideThreeFragment());
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), list);
        pageGuideVp.setAdapter(viewPagerAdatper);
        pageGuideVp.setCurrentItem(0);
        // Only the first dot is set here; the others keep what the layout gives them until
        // getpoint runs.
        img1.setImageResource(R.drawable.red_bot);

        pageGuideVp.setOnPageChangeListener(this);
        pageGuideNextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is the last of the three pages, so the image leaves the guide there
                // instead of advancing.
                if (nowPage == 2) {
                    JumpUtils.JumpPage(PageGuideActivity.this);
                    finish();
                } else {
                    int nextPage = nowPage + 1;
                    onPageSelected(nextPage);
                    getpoint(nextPage);
                }


            }
        });
    }

    //更新页面指示点
    private void getpoint(int position) {
        // Example: position 1 turns img2 red and img1 and img3 white; a position outside 0–2 turns
        // all three white.
        for(int x=0; x< imgs.length; x++){
            if (x == position){
                imgs[x].setImageResource(R.drawable.red_bot);
            }else{
                imgs[x].setImageResource(R.drawable.bot_white);
            }
        }
    }

    protected void setTranslucentStatus(boolean on) {
        //5.0及以上修改状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // On API 21 and above, the translucent flag is cleared and the layout is drawn under a
            // transparent status bar; the light-status-bar flag, requested when on is true, takes
            // effect only from API 23.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (on) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }//4.4-5.0修改状态栏
        else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            // API 19–20 can only make the status bar translucent; older versions are left
            // unchanged.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //4.4以下不处理
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called both by the pager on a swipe and by the next image; in the latter case,
        // setCurrentItem is what moves the pager.
        getpoint(position);
        nowPage = position;
        pageGuideVp.setCurrentItem(position);


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 双击退出函数
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat from a held key, so only separate presses count.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: a second press 1500 ms after the toast quits; one 2500 ms after shows the toast
        // again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit ends the whole process after finishing this activity.
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.intent_btn) {
            JumpUtils.JumpPage(PageGuideActivity.this);
            finish();
        }

    }
}
