/*
 * Declares callbacks for a HomeRankingBean and a list of QueryAllCoutryBean items, and binds an
 * abstract presenter to that view.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.HomeRankingBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;

import java.util.List;

public interface RankingFragmentContract {
    interface View extends IBaseView {
        void getSchoolRanking(HomeRankingBean homeRankingBean);

        void getAllCountry(List<QueryAllCoutryBean> queryAllCoutryBeans);
    }

    abstract class Presenter extends BasePresenter<RankingFragmentContract.View> {
    }
}
