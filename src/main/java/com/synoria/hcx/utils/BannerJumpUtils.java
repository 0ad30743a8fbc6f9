/*
 * Turns a banner's numeric jump type and target id into one action. Most types open a screen
 * through JumpUtils, passing the id as a string. Types 4 and 5 open a list with a serialised
 * default search. Types 8 and 13 only show a tip, type 9 first checks login, and type 11 posts an
 * EventBus message instead of navigating.
 */
package com.synoria.hcx.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.synoria.hcx.bean.MessageEvent;
import com.synoria.hcx.bean.SerchBean;

import org.greenrobot.eventbus.EventBus;

public class BannerJumpUtils {

    private Context context;

    /**
     * Used only to check login state before the type 9 jump.
     */
    private final LocalDao localDao;

    public BannerJumpUtils(Context context) {
        this.context = context;
        localDao = new LocalDao(context);
    }

    /**
     * Any jump_type outside 1 to 14 matches no case, so the call silently does nothing; jump_id is
     * ignored by the list and tip cases.
     */
    public void JumpActivity(int jump_type, int jump_id) {
        switch (jump_type) {
            case 1:
                JumpUtils.JumpSchoolDetail(context, jump_id + "");
                break;
            case 2:
                JumpUtils.JumpCaseDetail(context, jump_id + "");
                break;
            case 3:
                JumpUtils.JumpNewVisaDetailActivity(context, jump_id + "");
                break;
            case 4:
                // Types 4 and 5 build identical default search beans as Gson JSON and differ only
                // in the "0" or "1" string passed alongside.
                SerchBean serchBean = new SerchBean("", "", "", 50, 100, 60, 100, 40, 100, "");
                JumpUtils.JumpNewSchoolListActivity(context, "0", new Gson().toJson(serchBean));
                break;
            case 5:
                SerchBean serchBean1 = new SerchBean("", "", "", 50, 100, 60, 100, 40, 100, "");
                JumpUtils.JumpNewSchoolListActivity(context, "1", new Gson().toJson(serchBean1));
                break;
            case 6:
                JumpUtils.JumpNewVisaListActivity(context);
                break;
            case 7:
                JumpUtils.JumpCaseList(context);
                break;
            case 8:
                Tip.showTip(context, "GAP计算器待开放！");
                break;
            case 9:
                // Without a logged-in user no screen opens and only a tip is shown.
                if (localDao.isUerLogin()) {
                    JumpUtils.JumpEvaluatingActivity(context, "1");
                } else {
                    Tip.showTip(context, "请先登陆");
                }
                break;
            case 10:
                JumpUtils.JumpSubjectActivity(context);
                break;
            case 11:
                // Nothing is started here; whichever subscriber handles event code 1005 reacts to
                // it.
                EventBus.getDefault().post(new MessageEvent(1005, "ranking"));
                break;
            case 12:
                JumpUtils.JumpDiyActivity(context);
                break;
            case 13:
                Tip.showTip(context, "定制服务待开放！");
                break;
            case 14:
                JumpUtils.JumpKeFu(context);
                break;
        }
    }

}
