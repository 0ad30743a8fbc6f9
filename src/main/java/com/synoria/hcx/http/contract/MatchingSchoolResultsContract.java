/*
 * Pairs a view that receives a MatchingResultsBean and can close its dialog with an abstract
 * presenter typed on that view through BasePresenter.
 */
package com.synoria.hcx.http.contract;

import com.synoria.hcx.base.BasePresenter;
import com.synoria.hcx.base.IBaseView;
import com.synoria.hcx.bean.MatchingResultsBean;

public interface MatchingSchoolResultsContract {
    interface View extends IBaseView{
        void getSchoolListData(MatchingResultsBean resultsBean);
        void closeDialog();
    }
    abstract class Presenter extends BasePresenter<View>{}
}
