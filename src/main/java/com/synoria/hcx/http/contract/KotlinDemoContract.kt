/*
 * Pairs a view that receives the full country list with an abstract presenter bound to that view
 * type.
 */
package com.synoria.hcx.http.contract

import com.synoria.hcx.base.BasePresenter
import com.synoria.hcx.base.IBaseView
import com.synoria.hcx.bean.QueryAllCoutryBean

interface KotlinDemoContract {
    interface View : IBaseView {
        fun getAllCountry(queryAllCoutryBeans: List<QueryAllCoutryBean>)
    }

    abstract class Presenter : BasePresenter<View>()
}
