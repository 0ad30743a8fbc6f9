/*
 * Backs a school search screen: it loads a paged, filtered school list (102), the country list
 * (111) and a major search (146), and accepts a 120 reply as a list of XueZhiListBean. The wrapped
 * replies (102, 146) reach the view only when their code is 200, and otherwise show the server
 * message. The bare JSON arrays (111, 120) are parsed with Gson and passed on whenever the list is
 * non-null.
 */
package com.synoria.hcx.http.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synoria.hcx.bean.MineCollectionSchoolBean;
import com.synoria.hcx.bean.NewZhuanYeBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.XueZhiListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.RequestManagerImpl;
import com.synoria.hcx.http.contract.SchoolListContract;
import com.synoria.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class SchoolListPresenter extends SchoolListContract.Presenter implements RequestManagerImpl {


    /**
     * The page size is fixed at 10 (10L), so callers load more by advancing page. The six float
     * limits are three lower and upper pairs, for universities, middle schools and kindergartens,
     * forwarded in that order.
     */
    public void getSchoolDate(long page, String filterValue, String principal, String country,
                              int firstLetter, long orderId, int orderType, int schoolPropertyType,
                              float universityLowerLimit, float universityUpperLimit, float middleSchoolLowerLimit
            , float middleSchoolUpperLimit,
                              float kindergartenLowerLimit, float kindergartenUpperLimit) {

        httpHelp.GetSchoolList(102, page, 10L, filterValue,
                principal, country, firstLetter, orderId, orderType, schoolPropertyType
                , universityLowerLimit, universityUpperLimit, middleSchoolLowerLimit, middleSchoolUpperLimit
                , kindergartenLowerLimit, kindergartenUpperLimit, this);

    }

    public void getXueZhi() {
    }

    public void getAllCountry() {
        httpHelp.QueryAllCountry(111, this);
    }

    /**
     * Every argument is forwarded in signature order under code 146. The reply comes back as
     * NewZhuanYeBean through the view's getZuanYeList.
     */
    public void getMajorList(String specialty,int searchType,String searchContent,int priceType,int refreshMore,int sortMethod,
                             float uniPriceLowerLimit,float uniPriceUpperLimit,float midPriceLowerLimit,
                             float midPriceUpperLimit,float kinPriceLowerLimit,float kinPriceUpperLimit) {
        httpHelp.SearchMajor(146,specialty,searchType,searchContent,priceType,
                refreshMore,sortMethod,uniPriceLowerLimit,uniPriceUpperLimit,midPriceLowerLimit,
                midPriceUpperLimit,kinPriceLowerLimit,kinPriceUpperLimit,this);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 102) {
            // The school list reply is parsed as MineCollectionSchoolBean, so the view's getList
            // receives that type.
            MineCollectionSchoolBean schoolList = MineCollectionSchoolBean
                    .objectFromData(response);
            if (schoolList != null) {
                if (schoolList.getCode() == 200) {
                    mReference.get().getList(schoolList);
                } else {
                    Tip.showTip(mContext, schoolList.getMsg());
                }
            }
        } else if (requestCode == 111) {
            List<QueryAllCoutryBean> data = new Gson().fromJson(response,
                    new TypeToken<ArrayList<QueryAllCoutryBean>>() {
                    }.getType());
            if (data != null) {
                mReference.get().getAllCountry(data);
            }
        } else if (requestCode == 120) {
            // Like 111, the 120 body is a bare array with no code field, so only a null list is
            // filtered out.
            List<XueZhiListBean> data = new Gson().fromJson(response,
                    new TypeToken<ArrayList<XueZhiListBean>>() {
                    }.getType());
            if (data != null) {
                mReference.get().getXueZhi(data);
            }
        }else if (requestCode == 146){
            NewZhuanYeBean zhuanYeBean = NewZhuanYeBean.objectFromData(response);
            if (zhuanYeBean!=null){
                if (zhuanYeBean.getCode()==200){
                    mReference.get().getZuanYeList(zhuanYeBean);
                }else {
                    Tip.showTip(mContext,zhuanYeBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onFail(NetBaseStatus error, int requestCode) {

        // Failures use Toast directly rather than Tip. They show the message for every code, and
        // a failed list request (102 schools, 146 majors) is also passed on to the view.
        Toast.makeText(mContext, error.getMsg(), Toast.LENGTH_SHORT).show();
        // The null check skips the view call when mReference no longer returns a view, for example
        // if a failure arrives after the screen is gone.
        if ((requestCode == 102 || requestCode == 146) && mReference.get() != null) {
            mReference.get().onFail(error);
        }
    }


}
