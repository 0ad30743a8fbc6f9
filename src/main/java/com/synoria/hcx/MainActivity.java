/*
 * Hosts four tab pages (home, ranking, message, mine) in one FrameLayout and switches among them
 * when the matching bottom LinearLayout is tapped. Each page fragment is created on its first
 * selection and added with a tag; after that it is only hidden or shown, not created again. Every
 * switch runs in one transaction that first hides all existing pages and then reveals the chosen
 * one, while the tab's large and small icons are swapped. The back key is intercepted, so two
 * presses within two seconds finish the activity and end the process.
 */
package com.synoria.hcx;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.ui.contract.NullContract;
import com.synoria.hcx.ui.home.HomeFragment;
import com.synoria.hcx.ui.message.MessageFragment;
import com.synoria.hcx.ui.mine.MineFragment;
import com.synoria.hcx.ui.presenter.NullPresenter;
import com.synoria.hcx.ui.ranking.RankingFragment;

public class MainActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_one_small)
    ImageView ivOneSmall;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.l_home)
    LinearLayout lHome;
    @BindView(R.id.iv_two_small)
    ImageView ivTwoSmall;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.l_ranking)
    LinearLayout lRanking;
    @BindView(R.id.iv_three_small)
    ImageView ivThreeSmall;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.l_message)
    LinearLayout lMessage;
    @BindView(R.id.iv_four_small)
    ImageView ivFourSmall;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.l_mine)
    LinearLayout lMine;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Obtained in initView; onClick relies on it being set there before any tab is tapped.
     */
    private FragmentManager fragmentManager;
    /**
     * Each page field stays null until its tab is first chosen; hideAllFragment and onClick use
     * null to tell "not yet added" from "added and possibly hidden".
     */
    private Fragment home;
    private Fragment ranking;
    private Fragment message;
    private Fragment mine;

    @Override
    protected View setContentLayoutView() {

        // Inflated without a parent, so no container is used to resolve the root layout params of
        // activity_main here.
        return getLayoutInflater().inflate(R.layout.activity_main, null);
    }

    @Override
    protected void initView() {
        hideTiele();

        setTranslucentStatus(true);

        //创建fragmentmanager对象
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        // On a fresh start the home page is added and its tab is marked selected, making it the
        // visible page before any click.
        if (home == null) {
            home = HomeFragment.getInstance();
            fragmentManager.beginTransaction()
                    .add(R.id.frameLayout, home, "home")
                    .commit();
            lHome.setSelected(true);

        } else {
            hideAllFragment(fragmentManager.beginTransaction());
            fragmentManager.beginTransaction()
                    .show(home);
        }

        // All four tabs share this activity as listener; onClick tells them apart by view id.
        lHome.setOnClickListener(MainActivity.this);
        lRanking.setOnClickListener(MainActivity.this);
        lMessage.setOnClickListener(MainActivity.this);
        lMine.setOnClickListener(MainActivity.this);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Hiding and the add or show of the chosen page go into one transaction, so the single
        // commit at the end swaps pages in one step.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        if (id == R.id.l_home) {

            // The first tap creates and adds the page under the tag "home"; later taps only show
            // the existing instance.
            if (home == null) {
                home = HomeFragment.getInstance();
                transaction.add(R.id.frameLayout, home, "home");
            } else {
                transaction.show(home);
            }

            // The selected tab shows its large icon and hides its small one, and the other three
            // do the reverse; the ranking, message and mine branches repeat this pattern for their
            // own icon pair.
            ivOne.setVisibility(View.VISIBLE);
            ivOneSmall.setVisibility(View.GONE);
            ivTwo.setVisibility(View.GONE);
            ivTwoSmall.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.GONE);
            ivThreeSmall.setVisibility(View.VISIBLE);
            ivFour.setVisibility(View.GONE);
            ivFourSmall.setVisibility(View.VISIBLE);

        } else if (id == R.id.l_ranking) {

            if (ranking == null) {
                ranking =RankingFragment.getInstance();
                transaction.add(R.id.frameLayout, ranking, "ranking");
            } else {
                transaction.show(ranking);
            }

            ivOne.setVisibility(View.GONE);
            ivOneSmall.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.VISIBLE);
            ivTwoSmall.setVisibility(View.GONE);
            ivThree.setVisibility(View.GONE);
            ivThreeSmall.setVisibility(View.VISIBLE);
            ivFour.setVisibility(View.GONE);
            ivFourSmall.setVisibility(View.VISIBLE);

        } else if (id == R.id.l_message) {

            if (message == null) {
                message = MessageFragment.getInstance();
                transaction.add(R.id.frameLayout, message, "message");
            } else {
                transaction.show(message);
            }
            ivOne.setVisibility(View.GONE);
            ivOneSmall.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.GONE);
            ivTwoSmall.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.VISIBLE);
            ivThreeSmall.setVisibility(View.GONE);
            ivFour.setVisibility(View.GONE);
            ivFourSmall.setVisibility(View.VISIBLE);

        } else if (id == R.id.l_mine) {

            if (mine == null) {
                mine = MineFragment.getInstance();
                transaction.add(R.id.frameLayout, mine, "mine");
            } else {
                transaction.show(mine);
            }
            ivOne.setVisibility(View.GONE);
            ivOneSmall.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.GONE);
            ivTwoSmall.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.GONE);
            ivThreeSmall.setVisibility(View.VISIBLE);
            ivFour.setVisibility(View.VISIBLE);
            ivFourSmall.setVisibility(View.GONE);

        }

        // If the id matches no tab, the transaction still commits after only hiding the pages.
        transaction.commit();
    }

    @Override
    public void onFail(NetBaseStatus result) {

    }

    /**
     * transaction事物之前隐藏所有的fragment
     *
     * @param transaction
     */
    public void hideAllFragment(FragmentTransaction transaction) {

        // Only pages that have already been created are hidden; null fields are skipped.
        if (home != null) {
            transaction.hide(home);
        }
        if (ranking != null) {
            transaction.hide(ranking);
        }
        if (message != null) {
            transaction.hide(message);
        }
        if (mine != null) {
            transaction.hide(mine);
        }
    }


    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
     * the first press prompts.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press counts; repeats from holding the key fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return  super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A press more than 2000 ms after the recorded time only shows a prompt and resets the
        // window. For example, a press at 10,000 ms records 10,000; a press at 11,500 ms differs
        // by 1,500, so the activity finishes.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            this.finish();
            // After finish, System.exit(0) also ends the whole process.
            System.exit(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the menu inflated from R.menu.main appear.
        return true;
    }

}
