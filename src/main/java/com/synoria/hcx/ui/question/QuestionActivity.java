/*
 * Shows a study-abroad question screen in which three country tabs and three level buttons choose
 * which block of admission texts fills four text views. A wrapping list shows ten fixed question
 * titles, and a two-column grid shows ten fixed student entries. initView fills the in-memory
 * lists first, then binds them to adapters and shows entry 0 under the first level. Click handling
 * keeps the chosen country in the type field and the chosen level in the button styles, and each
 * country tap re-enters onViewClicked with bkTv. The presenter's banner result loads one image,
 * and the two help views open a different screen depending on login state.
 */
package com.synoria.hcx.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.synoria.hcx.R;
import com.synoria.hcx.adapter.QuestionListAdapter;
import com.synoria.hcx.adapter.StudentListAdapter;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.HomeBannerBean;
import com.synoria.hcx.bean.QuestionTextBean;
import com.synoria.hcx.bean.StudentListBean;
import com.synoria.hcx.bean.TitleBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.QuestionContract;
import com.synoria.hcx.http.presenter.QuestionPresenter;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JumpUtils;
import com.synoria.hcx.utils.LocalDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the screen and as the QuestionContract.View that QuestionPresenter reports to;
 * getNewsData starts the request and getGuangGao receives its result.
 */
public class QuestionActivity extends BaseActivity<QuestionContract.View, QuestionPresenter>
        implements QuestionContract.View {

    /**
     * Country tab views: each country has a text, an underline and a clickable row, and the click
     * handler recolors all three texts and leaves exactly one underline visible.
     */
    @BindView(R.id.call_kefu_img)
    ImageView callKefuImg;
    @BindView(R.id.us_tv)
    TextView usTv;
    @BindView(R.id.us_line)
    View usLine;
    @BindView(R.id.us_rl)
    RelativeLayout usRl;
    @BindView(R.id.uk_tv)
    TextView ukTv;
    @BindView(R.id.uk_line)
    View ukLine;
    @BindView(R.id.uk_rl)
    RelativeLayout ukRl;
    @BindView(R.id.canada_tv)
    TextView canadaTv;
    @BindView(R.id.canada_line)
    View canadaLine;
    @BindView(R.id.canada_rl)
    RelativeLayout canadaRl;
    /**
     * Level buttons come first, then the four text views xueliTv, yuyanTv, yaoqiuTv and rqTv,
     * which every tab or level change rewrites together.
     */
    @BindView(R.id.yjs_tv)
    TextView yjsTv;
    @BindView(R.id.bk_tv)
    TextView bkTv;
    @BindView(R.id.bs_tv)
    TextView bsTv;
    @BindView(R.id.xueli_tv)
    TextView xueliTv;
    @BindView(R.id.yuyan_tv)
    TextView yuyanTv;
    @BindView(R.id.yaoqiu_tv)
    TextView yaoqiuTv;
    @BindView(R.id.rq_tv)
    TextView rqTv;
    @BindView(R.id.rq_help_tv)
    TextView rqHelpTv;
    @BindView(R.id.question_rv)
    RecyclerView questionRv;
    /**
     * Holds exactly three entries after initdata, with positions 0, 1 and 2 serving type 1, 2 and
     * 3; every text lookup here indexes it directly, so it must be filled before anything reads
     * it.
     */
    private List<QuestionTextBean> questionTextBeans =  new ArrayList<>();
    private List<TitleBean> titleBeans = new ArrayList<>();
    private QuestionListAdapter questionListAdapter;
    private LocalDao localDao;
    /**
     * Selected country tab: 1 for us_rl, 2 for uk_rl, 3 for canada_rl; it starts at 1 to match the
     * initial texts, and the level cases read the entry at position type minus one.
     */
    private int type = 1 ;
    @Override
    protected View setContentLayoutView() {
        // Inflated with a null parent, so layout params declared on the root of activity_question
        // are not resolved against any container here.
        return getLayoutInflater().inflate(R.layout.activity_question, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        // initdata runs first because the four setText calls below read questionTextBeans.get(0);
        // on an empty list those calls would throw IndexOutOfBoundsException.
        initdata();
        localDao = new LocalDao(this);
        // Both adapters are created before initquestion and initstudent, since those methods hand
        // their lists over through setNewData.
        questionListAdapter =  new QuestionListAdapter();
        studentListAdapter = new StudentListAdapter();
        initquestion();
        initstudent();
        // The starting state matches tapping us_rl and then bk_tv: entry 0's Bk_ texts are shown
        // and bkTv is styled as selected with login_btn_drawable and white text, consistent with
        // type = 1.
        xueliTv.setText(questionTextBeans.get(0).getBk_xueli());
        yuyanTv.setText(questionTextBeans.get(0).getBk_yuyan());
        yaoqiuTv.setText(questionTextBeans.get(0).getBk_yaoqiu());
        rqTv.setText(questionTextBeans.get(0).getBk_rqbn());
        bkTv.setBackgroundResource(R.drawable.login_btn_drawable);
        bkTv.setTextColor(getResources().getColor(R.color.white));
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        //设置主轴排列方式,从左到右,从上到下
        manager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行,按正常顺序来,即放不下时，子控件会自动移到下一行
        manager.setFlexWrap(FlexWrap.WRAP);
        //设置子控件在副轴上的对齐方式，即在同一行的控件如何摆放
        manager.setAlignItems(AlignItems.STRETCH);

        // The manager is fully configured before it is attached, so the first layout pass already
        // uses wrapping rows.
        questionRv.setLayoutManager(manager);
        questionRv.setAdapter(questionListAdapter);

        // Two columns with canScrollVertically returning false, so the grid never scrolls on its
        // own; the ten entries from initstudent lay out as five rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        studentRv.setLayoutManager(gridLayoutManager);
        studentRv.setAdapter(studentListAdapter);
    }

    @BindView(R.id.quesyion_img)
    ImageView quesyionImg;
    @BindView(R.id.student_rv)
    RecyclerView studentRv;
    /**
     * Created in initView before initstudent runs; initstudent then passes it studentListBeans.
     */
    private StudentListAdapter studentListAdapter;
    private List<StudentListBean> studentListBeans = new ArrayList<>();
    /**
     * Appends ten fixed entries, each an image resource, a name, a school and a review text, and
     * hands the whole list to the adapter once at the end; the list is never cleared, so a second
     * call would add another ten.
     */
    private void initstudent() {
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_one,"王同学",
                "诺丁汉大学",
                "很高兴找到一家值得信赖和靠谱的留学中介，老师非常耐心解决了我所有困惑。"));
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_two,"刘同学",
                "奥克兰大学",
                "在与学校申请递交过程中节省了不少时间，也避免了很多的错误。感谢远帆。"));
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_three,"李同学",
                "华盛顿圣路易斯",
                "对比好几家机构，还是觉得远帆老师给的规划都比较符合实际最终选择了远帆"));
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_four,"何同学",
                "伯明翰大学",
                "咨询很多家留学机构，最后还是选择了远帆老师比较负责的，而且服务专业化。"));
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_five,"马同学",
                "曼彻斯特大学",
                "机构值得信赖，经验丰富老师们为学生着想，给出建议，还会尊重学生的决定。"));
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_six,"朱同学",
                "亚利桑那州立大学",
                "老师经验丰富。申请结果我也很较满意。来留学的小伙伴可以考虑远帆留学哦~"));
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_seven,"胡同学",
                "多伦多大学",
                "真的很感谢远帆的老师从定校、文书写作、面试、申请签证都给了专业的帮助。"));
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_eight,"孟同学",
                "莱斯特大学",
                "我申请美国学校，总体来说远帆留学给我感觉就是专业+严谨，选择远帆没有错！"));
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_nine,
                "何同学","圣路易斯华盛顿大学",
                "老师从选校到文书再到后期各项事务都很专业，会一直根据你规划和需求修改。"));
        studentListBeans.add(new StudentListBean(R.mipmap.tongxue_ten,
                "于同学","佛罗里达海湾海岸大学",
                "总而言之签约远帆留学让我申请过程免去了许多忧虑，强力推荐大家选择远帆！"));
        studentListAdapter.setNewData(studentListBeans);

    }

    /**
     * Appends ten fixed question titles in display order and passes the list to
     * questionListAdapter; like initstudent it only appends, which is why initView calls it once.
     */
    private void initquestion() {

        titleBeans.add(new TitleBean("哪家留学中介比较专业？"));
        titleBeans.add(new TitleBean("美国留学多少钱？"));
        titleBeans.add(new TitleBean("高额学费值得吗？"));
        titleBeans.add(new TitleBean("外国文凭还有含金量吗？"));
        titleBeans.add(new TitleBean("留学对一生影响多大？"));
        titleBeans.add(new TitleBean("美国本科的费用？"));
        titleBeans.add(new TitleBean("成绩差能申请留学吗？"));
        titleBeans.add(new TitleBean("去英国还是去美国？"));
        titleBeans.add(new TitleBean("留学途径有哪些?"));
        titleBeans.add(new TitleBean("疫情对留学影响大吗？"));
        questionListAdapter.setNewData(titleBeans);
    }

    /**
     * Builds three QuestionTextBean entries of twelve strings each, in tab order: position 0 is
     * read for type 1, position 1 for type 2 and position 2 for type 3. Which of the twelve
     * strings each Bk_, Yjs_ and Bs_ getter returns is decided by the constructor.
     */
    private void initdata() {
        questionTextBeans.add(new QuestionTextBean("要求完成12年级的学业，即高三，申请时候需要提供9到11年级成绩单）或者本科转学;",
                "语言条件普通大学要求托福80雅思6.0以上;",
                "个别学校可以有条件录取;",
                "远帆帮您完方位尽早进行申请规划和学术，语言等背景提升;",
                "要求完成本科四学业，申请时候需要提供大学三年完整成绩单，在读证明;",
                "普通大学要求最低托福80雅思6.5以上;" ,
                "研究生对学生语言要求更高一些，条件录取比较少;",
                "远帆帮您进行语言和申请背景的提升以及规划;",
                "博士申请需要硕士学历完成，申请时候至少提供本科大三，硕士一年完整成绩单，在读证明，毕业证学位证;",
                "博士语言成绩等会申请结果影响很大，尤其是理工科，需要尽早考出来;" ,
                "博士生申请需要提前提供学生的简历，进行跟各个学校导师套磁;",
                "远帆帮您一起尽早整理简历，选择学校导师进行套磁，和后面的申请规划以及奖学金争取;"));
        questionTextBeans.add(new QuestionTextBean("要求完成12年级的学业，即高三，申请时候需要提供9到11年级成绩单）或者本科转学，但是高中毕业申请除非有ALEVEL成绩，不然要先读一年预科课程;",
                "可以先申请，学校给条件录取，后面考出语言，不过建议尽早申;",
                "如果语言成绩差得不是太多，学校可以先申请语言课，再读正课，这个时候雅思要考UKVI类型;",
                "远帆帮您全方位尽早进行申请规划和学术，语言等背景提升;",
                "要求完成本科四学业，申请时候需要提供大学三年完整成绩单，在读证明;",
                "普通大学要求最低托福80雅思6.5以上;" ,
                "如果语言成绩差得不是太多，学校可以先申请语言课，再读正课;",
                "远帆帮您进行语言和申请背景的提升以及规划;",
                "博士申请需要硕士学历完成，申请时候至少提供本科大三，硕士一年完整成绩单，在读证明，毕业证学位证;",
                "博士语言成绩等会申请结果影响很大，尤其是理工科，需要尽早考出来;" ,
                "博士生申请需要提前提供学生的简历，进行跟各个学校导师套磁;",
                "远帆帮您一起尽早整理简历，选择学校导师进行套磁，和后面的申请规划以及奖学金争取;"));
        questionTextBeans.add(new QuestionTextBean("要求完成12年级的学业，即高三，申请时候需要提供9到11年级成绩单）或者本科转学;",
                "普通大学要求最低雅思6.0以上;",
                "如果语言成绩差得不是太多，个别学校可以先申请语言课，再读正课;",
                "远帆帮您完方位尽早进行申请规划和学术，语言等背景提升，尤其是签证申请;",
                "要求完成本科四学业，申请时候需要提供大学三年完整成绩单，在读证明;",
                "普通大学要求最低雅思6.5以上;" ,
                "研究生对学生语言要求更高一些，条件录取比较少;",
                "远帆帮您进行语言和申请背景的提升以及规划;",
                "博士申请需要硕士学历完成，申请时候至少提供本科大三，硕士一年完整成绩单，在读证明，毕业证学位证;",
                "博士语言成绩等会申请结果影响很大，尤其是理工科，需要尽早考出来;" ,
                "博士生申请需要提前提供学生的简历，进行跟各个学校导师套磁;",
                "远帆帮您一起尽早整理简历，选择学校导师进行套磁，和后面的申请规划以及奖学金争取;"));


    }

    @Override
    protected void getNewsData() {
        // Asks the presenter for banner data; the result arrives through getGuangGao, which fills
        // quesyionImg.
        mPresenter.getGuanggao(2L,3L);
    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void onFail(NetBaseStatus reason) {

    }


    /**
     * One handler serves all eight clickable views, and the country cases also call it directly
     * with bkTv, so the bk_tv case must work without a real tap.
     */
    @OnClick({R.id.call_kefu_img, R.id.us_rl,R.id.uk_rl,R.id.canada_rl,R.id.yjs_tv,
            R.id.bk_tv,R.id.bs_tv,R.id.rq_help_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The customer-service image and rq_help_tv behave the same way: a logged-in user goes
            // to JumpRQHelpActivity, anyone else to JumpPassWordActivity.
            case R.id.call_kefu_img:
                if (localDao.isUerLogin()) {
                    JumpUtils.JumpRQHelpActivity(this);
                } else {
                    JumpUtils.JumpPassWordActivity(this);
                }
                break;
           case R.id.rq_help_tv:
                if (localDao.isUerLogin()) {
                    JumpUtils.JumpRQHelpActivity(this);
                } else {
                    JumpUtils.JumpPassWordActivity(this);
                }
                break;
            // The country case highlights usTv in color_0074E7, leaves only usLine visible, sets
            // type and entry 0's Bk_ texts, then re-enters with bkTv. That call restyles the level
            // buttons so bk_tv is selected again; for example, with bs_tv selected, tapping us_rl
            // shows entry 0's Bk_ texts and clears bsTv's highlight.
            case  R.id.us_rl:
                usTv.setTextColor(getResources().getColor(R.color.color_0074E7));
                ukTv.setTextColor(getResources().getColor(R.color.color_333333));
                canadaTv.setTextColor(getResources().getColor(R.color.color_333333));
                usLine.setVisibility(View.VISIBLE);
                ukLine.setVisibility(View.GONE);
                canadaLine.setVisibility(View.GONE);
                // type must be set before onViewClicked(bkTv) below, because the bk_tv case picks
                // its entry from it.
                type = 1;
                xueliTv.setText(questionTextBeans.get(0).getBk_xueli());
                yuyanTv.setText(questionTextBeans.get(0).getBk_yuyan());
                yaoqiuTv.setText(questionTextBeans.get(0).getBk_yaoqiu());
                rqTv.setText(questionTextBeans.get(0).getBk_rqbn());
                onViewClicked(bkTv);
            break;

            case  R.id.uk_rl:
                usTv.setTextColor(getResources().getColor(R.color.color_333333));
                ukTv.setTextColor(getResources().getColor(R.color.color_0074E7));
                canadaTv.setTextColor(getResources().getColor(R.color.color_333333));
                usLine.setVisibility(View.GONE);
                ukLine.setVisibility(View.VISIBLE);
                canadaLine.setVisibility(View.GONE);
                // With type 2, the later bk_tv pass reads questionTextBeans.get(1), the same entry
                // used on the lines below.
                type = 2;
                xueliTv.setText(questionTextBeans.get(1).getBk_xueli());
                yuyanTv.setText(questionTextBeans.get(1).getBk_yuyan());
                yaoqiuTv.setText(questionTextBeans.get(1).getBk_yaoqiu());
                rqTv.setText(questionTextBeans.get(1).getBk_rqbn());
                onViewClicked(bkTv);
                break;

            case  R.id.canada_rl:
                usTv.setTextColor(getResources().getColor(R.color.color_333333));
                ukTv.setTextColor(getResources().getColor(R.color.color_333333));
                canadaTv.setTextColor(getResources().getColor(R.color.color_0074E7));
                usLine.setVisibility(View.GONE);
                ukLine.setVisibility(View.GONE);
                canadaLine.setVisibility(View.VISIBLE);
                // With type 3, every level case reads questionTextBeans.get(2) until another tab
                // is tapped.
                type = 3;
                xueliTv.setText(questionTextBeans.get(2).getBk_xueli());
                yuyanTv.setText(questionTextBeans.get(2).getBk_yuyan());
                yaoqiuTv.setText(questionTextBeans.get(2).getBk_yaoqiu());
                rqTv.setText(questionTextBeans.get(2).getBk_rqbn());
                onViewClicked(bkTv);
            break;

            // In each level case exactly one of bkTv, yjsTv and bsTv gets login_btn_drawable and
            // white text, and the other two get ynzz_null_drawable and color_333333. The texts
            // then come from the Bk_ getters of the entry chosen by type, and only the values 1 to
            // 3 are handled.
            case  R.id.bk_tv:
                bkTv.setBackgroundResource(R.drawable.login_btn_drawable);
                yjsTv.setBackgroundResource(R.drawable.ynzz_null_drawable);
                bsTv.setBackgroundResource(R.drawable.ynzz_null_drawable);
                bkTv.setTextColor(getResources().getColor(R.color.white));
                yjsTv.setTextColor(getResources().getColor(R.color.color_333333));
                bsTv.setTextColor(getResources().getColor(R.color.color_333333));
                if (type == 1) {
                    xueliTv.setText(questionTextBeans.get(0).getBk_xueli());
                    yuyanTv.setText(questionTextBeans.get(0).getBk_yuyan());
                    yaoqiuTv.setText(questionTextBeans.get(0).getBk_yaoqiu());
                    rqTv.setText(questionTextBeans.get(0).getBk_rqbn());
                }else if (type == 2){
                    xueliTv.setText(questionTextBeans.get(1).getBk_xueli());
                    yuyanTv.setText(questionTextBeans.get(1).getBk_yuyan());
                    yaoqiuTv.setText(questionTextBeans.get(1).getBk_yaoqiu());
                    rqTv.setText(questionTextBeans.get(1).getBk_rqbn());
                }else if (type == 3){
                    xueliTv.setText(questionTextBeans.get(2).getBk_xueli());
                    yuyanTv.setText(questionTextBeans.get(2).getBk_yuyan());
                    yaoqiuTv.setText(questionTextBeans.get(2).getBk_yaoqiu());
                    rqTv.setText(questionTextBeans.get(2).getBk_rqbn());
                }
                break;
            // Same pattern with the Yjs_ getters; the country is not changed, so tapping yjs_tv
            // after uk_rl reads entry 1.
            case R.id.yjs_tv:
                bkTv.setBackgroundResource(R.drawable.ynzz_null_drawable);
                yjsTv.setBackgroundResource(R.drawable.login_btn_drawable);
                bsTv.setBackgroundResource(R.drawable.ynzz_null_drawable);
                bkTv.setTextColor(getResources().getColor(R.color.color_333333));
                yjsTv.setTextColor(getResources().getColor(R.color.white));
                bsTv.setTextColor(getResources().getColor(R.color.color_333333));
                if (type == 1) {
                    xueliTv.setText(questionTextBeans.get(0).getYjs_xueli());
                    yuyanTv.setText(questionTextBeans.get(0).getYjs_yuyan());
                    yaoqiuTv.setText(questionTextBeans.get(0).getYjs_yaoqiu());
                    rqTv.setText(questionTextBeans.get(0).getYjs_rqbn());
                }else if (type == 2){
                    xueliTv.setText(questionTextBeans.get(1).getYjs_xueli());
                    yuyanTv.setText(questionTextBeans.get(1).getYjs_yuyan());
                    yaoqiuTv.setText(questionTextBeans.get(1).getYjs_yaoqiu());
                    rqTv.setText(questionTextBeans.get(1).getYjs_rqbn());
                }else if (type == 3){
                    xueliTv.setText(questionTextBeans.get(2).getYjs_xueli());
                    yuyanTv.setText(questionTextBeans.get(2).getYjs_yuyan());
                    yaoqiuTv.setText(questionTextBeans.get(2).getYjs_yaoqiu());
                    rqTv.setText(questionTextBeans.get(2).getYjs_rqbn());
                }
                break;
            // Same pattern with the Bs_ getters; for example, type 3 shows
            // questionTextBeans.get(2).getBs_xueli() and its three sibling texts.
            case R.id.bs_tv:
                bkTv.setBackgroundResource(R.drawable.ynzz_null_drawable);
                yjsTv.setBackgroundResource(R.drawable.ynzz_null_drawable);
                bsTv.setBackgroundResource(R.drawable.login_btn_drawable);
                bkTv.setTextColor(getResources().getColor(R.color.color_333333));
                yjsTv.setTextColor(getResources().getColor(R.color.color_333333));
                bsTv.setTextColor(getResources().getColor(R.color.white));
                if (type == 1) {
                    xueliTv.setText(questionTextBeans.get(0).getBs_xueli());
                    yuyanTv.setText(questionTextBeans.get(0).getBs_yuyan());
                    yaoqiuTv.setText(questionTextBeans.get(0).getBs_yaoqiu());
                    rqTv.setText(questionTextBeans.get(0).getBs_rqbn());
                }else if (type == 2){
                    xueliTv.setText(questionTextBeans.get(1).getBs_xueli());
                    yuyanTv.setText(questionTextBeans.get(1).getBs_yuyan());
                    yaoqiuTv.setText(questionTextBeans.get(1).getBs_yaoqiu());
                    rqTv.setText(questionTextBeans.get(1).getBs_rqbn());
                }else if (type == 3){
                    xueliTv.setText(questionTextBeans.get(2).getBs_xueli());
                    yuyanTv.setText(questionTextBeans.get(2).getBs_yuyan());
                    yaoqiuTv.setText(questionTextBeans.get(2).getBs_yaoqiu());
                    rqTv.setText(questionTextBeans.get(2).getBs_rqbn());
                }
                break;
        }
    }


    @Override
    public void getGuangGao(List<HomeBannerBean> lists) {
        // Uses only the first banner: its getTelUrl value is appended to a fixed base address and
        // the result is loaded into quesyionImg. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        ImageUtil.displayR(getActivity(), "https://www.study-abroad.example/"+lists.get(0).getTelUrl(),quesyionImg);
    }
}
