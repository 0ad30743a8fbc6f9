/*
 * Shows a visa demo screen with a list and a row of country tabs. initView builds five identical
 * sample entries, attaches the list adapter and opens the detail screen on any row tap.
 * getNewsData asks the presenter for all countries, and the getAllCountry callback adds one tab
 * per country. The tab listener gives the selected tab a custom text view and removes it again
 * when the tab is unselected.
 */
package com.synoria.hcx.kt

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.synoria.hcx.R
import com.synoria.hcx.adapter.VisaListAdapter
import com.synoria.hcx.base.BaseActivity
import com.synoria.hcx.bean.QueryAllCoutryBean
import com.synoria.hcx.bean.VisaListBean
import com.synoria.hcx.http.NetBaseStatus
import com.synoria.hcx.http.contract.KotlinDemoContract
import com.synoria.hcx.http.presenter.KotlinDemoPresenter
import com.synoria.hcx.ui.visa.VisaDetailActivity

class KTDemoActivity:BaseActivity<KotlinDemoContract.View,KotlinDemoPresenter>(),KotlinDemoContract.View {
    private var visaListBeans = mutableListOf<VisaListBean>()
    private val visaListAdapter = VisaListAdapter()//签证列表适配器
    /**
     * Both views are looked up on first access, so neither may be read before the layout is
     * inflated.
     */
    private val kt_demo_rv by lazy { findViewById<RecyclerView>(R.id.kt_demo_rv) }
    private val kt_visa_tab by lazy { findViewById<TabLayout>(R.id.kt_visa_tab) }
    override fun initView() {
        setTranslucentStatus(true)

        // The range 1..5 is inclusive, so five equal entries are added.
        for (i in 1..5){
            visaListBeans.add(VisaListBean("加拿大签证留学","1.中国大陆因私护照；2.不接受工作地、学习地在大陆地区以外的申请者；不接受未成年人单独出行的签证申请;3.以使领馆签发为准；4.不接受工作地、学习地在大陆地区以外的申请者。","3888美元" ))
        }
        kt_demo_rv.adapter = visaListAdapter

        val layoutManager = LinearLayoutManager(this)
        kt_demo_rv.layoutManager = layoutManager
        // Every position opens the same detail screen, and no extras are passed.
        visaListAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this,VisaDetailActivity().javaClass))
        }
    }

    override fun getNewsData() {
        mPresenter.getAllCountry()
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_ktdemo,null)
    }

    override fun onFail(errorMsg: NetBaseStatus) {

    }

    override fun getAllCountry(queryAllCoutryBeans:List<QueryAllCoutryBean>) {
        // The listener is registered before any tab is added, so the automatic selection of the
        // first tab added to an empty TabLayout already triggers onTabSelected; each call to this
        // method adds another listener.
        kt_visa_tab.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Once the custom view is cleared, the tab shows only its plain text.
                tab!!.customView =null
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customTab = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_text_icon, null)
                val tvCustomTab=customTab.findViewById<TextView>(R.id.home_tab_tv)
                tvCustomTab.text = tab!!.text
                tab.customView=customTab
            }
        })
        for (i in 0 until queryAllCoutryBeans.size){
            // A country named X is labelled "X排名".
            kt_visa_tab.addTab(kt_visa_tab.newTab().setText("${queryAllCoutryBeans[i].countryName}排名"))
        }
        // The value 0 is a fully transparent colour, so the indicator is hidden.
        kt_visa_tab.setSelectedTabIndicatorColor(0)
    }
}
