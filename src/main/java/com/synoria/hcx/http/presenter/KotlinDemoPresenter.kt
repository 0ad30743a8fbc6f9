/*
 * Asks httpHelp for all countries under request code 111; the success callback parses the JSON
 * reply into a country list with Gson and hands it to the view held in mReference.
 */
package com.synoria.hcx.http.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.synoria.hcx.bean.QueryAllCoutryBean
import com.synoria.hcx.http.NetBaseStatus
import com.synoria.hcx.http.RequestManagerImpl
import com.synoria.hcx.http.contract.KotlinDemoContract

/**
 * Kotlin 中使用调用
 */
class KotlinDemoPresenter : KotlinDemoContract.Presenter(), RequestManagerImpl {

     /**
     * @Description 查询所有国家
     */
    fun getAllCountry() {
        httpHelp.QueryAllCountry(111, this)
    }

    override fun onSuccess(response: String?, requestType: Int) {
        when (requestType) {
            // Code 111 matches the request sent by getAllCountry; any other code is ignored.
            111 -> {
                //请求成功

                val bean = Gson().fromJson<List<QueryAllCoutryBean>?>(
                        response,
                        object : TypeToken<ArrayList<QueryAllCoutryBean>>() {}.type
                )

                // Gson returns null for a null or empty reply, so the view is then not called.
                if (bean != null) {
                    mReference.get()!!.getAllCountry(bean)

                }
            }

        }
    }

    override fun onFail(errorMsg: NetBaseStatus?, requestType: Int) {

    }


}
