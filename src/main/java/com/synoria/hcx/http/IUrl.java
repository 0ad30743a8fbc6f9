/*
 * Holds the HTTP endpoint addresses used by the app's request code, as string constants with no
 * behaviour. Most are a relative path appended to base_url, so pointing the app at another API
 * host means editing that one value. The WeChat OAuth addresses and the document-viewer prefix are
 * absolute and do not follow it. Callers read these constants and add their own query strings or
 * path suffixes, as order_type_url requires. Some names map to the same path (case_list_url and
 * home_ResFlsh, visa_list_url and getProductList_url), so moving that endpoint means editing each
 * of them.
 */
package com.synoria.hcx.http;

/**
 * Interface fields are implicitly public, static and final. Each one here is built only from
 * string literals and other such constants, so javac treats them as compile-time constants and
 * copies the values into the classes that read them. After changing a path, recompile those
 * classes rather than replacing this one alone.
 */
public interface IUrl {

    /**
     * Ends with a slash, and every path joined to it starts without one, so concatenation yields
     * exactly one separator. Without the trailing slash, api/ plus res/ would run together as
     * apires/.
     */
    String base_url = "https://www.studyabroad.example/api/";//外网地址

    /**
     * Same host as base_url without the api/ segment, so a relative path joined to it resolves at
     * the site root rather than under the API prefix. No constant in this interface is derived
     * from it.
     */
    String baseimg_url = "https://www.studyabroad.example/";   //外网地址

    /**
     * 获取订单状态
     */
    String order_pay_state = base_url + "resPay/wxPayExample";

    /**
     * 支付宝订单验证
     */
    String ali_order_state = base_url + "resAliPay/aliPayExample";

    /**
     * 支付宝下单
     */
    String ali_pay_url = base_url + "resAliPay/aliApppay";

    /**
     * 微信第二次支付
     */
    String ex_pay_url = base_url + "resPay/appWxPay";


    /**
     * 获取banner图
     */
    String app_banner_url = base_url + "res/slideshow/getResSlideshow";


    /**
     * 获取首页课程领域
     */
    String home_tab_field_url = base_url + "res/subject/getLxSubjectList";


    /**
     * 获取案例类型
     */
    String resflashtype_url = base_url + "res/flashtype/getResflashtype";


    /**
     * 获取学校简介
     */
    String school_detail_url = base_url + "res/school/getResSchool";

    //分类
    String school_detail_zhuanye_url = base_url + "res/school/getResLevels";
    //专业方向
    String school_detail_zhuanyefangxiang_url = base_url + "res/direction/getdirectionList";
    //专业列表
    String school_detail_major_lsit_url = base_url + "res/school/getResMajors";

    /**
     * 学院列表
     */
    String getSchool_xueyuan_name_url = base_url + "res/college/getcollegeList";
    /**
     * 获取学校历史
     */
    String getSchoolHistory_url = base_url + "res/school/getResIntros";

    //分类
    String getSchoolXueZhi_url = base_url + "res/level/getlevelsList";

    /**
     * 主修课程
     */
    String search_major = base_url + "res/level/getMajorlevelsList";

    /**
     * 学科排名
     */
    String school_subject_more_url = base_url + "res/subRanking/getSubjectsRanking";

    /**
     * 学校列表
     */
    String school_list_url = base_url + "res/school/getResLxSchoolList";

    /**
     * 获取学校简介页接口
     */
    String school_detail_getAppLxSchoolIntros_url = base_url + "res/school/getAppLxSchoolIntrosBySchoolId";

    /**
     * 学校简介页  录取要求
     */
    String school_detaill_getAppLxSchoolApplyReqBySchool_url = base_url + "res/school/getAppLxSchoolApplyReqBySchoolId";

    /**
     * 案例列表接口 可操作
     */
    String case_list_url = base_url + "res/flash/getResFlash";


    /**
     * 首页学校列表
     */
    String home_tuijian_school_url = base_url + "res/school/getResLxSchoolByCList";

    /**
     * 首页很不错学校列表
     */
    String home_very_good_school_url = base_url + "res/banner/getH5BannerList";

    /**
     * 学校排名
     */
    String school_ranking = base_url + "res/school/topData";

    /**
     * 首页案例排名
     */
    String home_ranking_url = base_url + "res/top/getResTop";

    /**
     * 产品类型列表
     */
    String visa_procuctTypes = base_url + "res/procuctType/getProductTypeList";

    /**
     * 首页学科排名 二级目录
     */
    String subject_ranking_country = base_url + "res/subRanking/getSchoolSubRanking";

    /**
     * 案例详情接口
     */
    String case_detail_url = base_url + "res/flash/getResFlashDetail";

    /**
     * 案例详情推荐接口
     */
    String case_detail_tuijian_url = base_url + "res/flash/getResFlashFoRDea";

    /**
     * 签证列表
     */
    String visa_list_url = base_url + "res/procuct/getProductList";

    /*签证搜索条件*/
    String visa_list_search_country_url = base_url + "res/product/getProduceCountry";
    /**
     * Both search-condition endpoints sit under res/product/, while the list, detail and
     * by-country lookups use res/procuct/. Paths are requested as literal strings, so each
     * spelling must stay exactly as written.
     */
    String visa_list_search_ProduceType_url = base_url + "res/product/getProduceType";

    /**
     * 签证详情
     */
    String visa_detail_url = base_url + "res/procuct/getProductDetails";

    /**
     * 检查版本
     */
    String query_app_version_url = base_url + "res/getVersion";

    /**
     * 点赞取消接口
     */
    String flash_giveLike_url = base_url + "res/flash/giveLike";

    /**
     * 收藏列表 签证收藏/取消 学校收藏/取消 案例收藏/取消
     */
    String isVisa_collection_url = base_url + "res/collectProduct";

    /**
     * Case counterpart of the res/collectProduct entry above; the three collect endpoints differ
     * only in their last path segment.
     */
    String collectflash_url = base_url + "res/collectFlash";

    String school_Collect_url = base_url + "res/collectSchool";

    /**
     * Add endpoint under res/collect/. Cancel_collection_url below is its removal partner in the
     * same folder, while visa_collection_url further down covers both collect and cancel for visas
     * under a single path.
     */
    String shoucang_url = base_url + "res/collect/putCollect";

    String Cancel_collection_url = base_url + "res/collect/offCollect";


    /**
     * 历史记录
     */
    String case_history_url = base_url + "res/history/getHistoryFlash";

    /**
     * School counterpart of case_history_url, in the same res/history/ folder.
     */
    String school_history_url = base_url + "res/history/schoolHistory";


    /**
     * 申请列表
     */
    String order_list_url = base_url + "res/order/getResAllOrder";


    /**
     * 课程类型
     */
    String order_type_url = base_url + "res/dictType/";

    /**
     * 学位类型
     */
    String xuewei_type_url = base_url + "res/dictType/sys_degree_type";

    /**
     * 查看是否有退款订单
     */
    String order_istuikuan = base_url + "res/order/getRefunNode";


    /**
     * 获取退款类型
     */
    String order_tuikuan_type_url = base_url + "res/dictType/system_refund_type";

    /**
     * 申请退款
     */
    String order_tuikuan_url = base_url + "res/order/applyRefund";

    /**
     * 订单详情接口
     */
    String order_detail_url = base_url + "res/order/getOrderDetails";

    /**
     * 订单删除
     */
    String order_delete_url = base_url + "res/order/delOrder";

    /**
     * 取消订单
     */
    String order_canael_url = base_url + "res/order/cancelOrder";
    /**
     * 用户取消撤销退款
     */
    String user_cancel_refund_url = base_url + "res/order/cancelRefund";

    /***********根据用户选择的国家获取签证信息，可请求***********/
    String place_order_visadata = base_url + "res/procuct/getProduct";

    /*********订单状态数（包括：进行中的订单、已完成的订单等）***********/
    String user_orderNum_url = base_url + "res/order/getResOrderCount";

    /************下单son(下单)********************/
    String placeAnOrder_url = base_url + "res/order/placeAnOrder";

    /*****************获取定制需求参数********************/
    String diy_query_country_url = base_url + "res/country/getResCountryDiy";
    /**
     * Together with diy_query_country_url above and the next constant, this forms the
     * custom-requirement lookups, split between res/country/ and res/diy/.
     */
    String diy_one_item_url = base_url + "res/diy/getDiyFirstList";/*获取定制一级分类*/
    String diy_two_item_url = base_url + "res/diy/getDiySecondList";/*获取定制二级分类*/


    /******************查询当前国家*****************************/
    String query_AllCountry = base_url + "res/country/getResCountry";

    /************系统消息***********/
    String system_message_url = base_url + "res/notice/getResnoticesList";

    /************系统消息详情***********/
    String system_message_detail_url = base_url + "res/notice/getResnoticesDetails";


    /******************添加反馈内容**********************************/
    String FeedBack_url = base_url + "res/opinion/addOpinion";

    /*****************联系人列表数据
     * 联系人列表数据
     */
    String contacts_list = base_url + "res/linkMan/getlinkManByUserId";

    /*****************联系人列表数据
     * 联系人添加
     */
    String add_contacts = base_url + "res/linkMan/addLinkMan";

    /*****************联系人修改手机号
     * 联系人修改
     */
    String updata_contacts = base_url + "res/linkMan/updateLinkMan";

    /*****************联系人查询
     *
     */
    String query_contacts = base_url + "res/linkMan/getlinkManById";

    /*****************联系人删除
     *
     */
    String delete_contacts = base_url + "res/linkMan/delLinkMan";


    /*************添加浏览记录***********************/
    String home_views = base_url + "res/add/log";

    /**
     * Absolute viewer prefix, not derived from base_url, ending at the src= query parameter, so a
     * file address is appended directly. Under URL syntax, any ? or & inside that address must be
     * percent-encoded, or it splits off as a separate parameter.
     */
    String wr_file_path = "https://view.officeapps.live.com/op/view.aspx?src=";

    /**
     * PT签证提交签证辅助资料
     */

    /*生成订单进行数据提交*/
    String updata_order_cailiao = base_url + "res/order/addOrderMat";

    /*提交到已有订单资料库*/
    String updata_order_file = base_url + "res/info/upFileByCustomer";

    /*提交订单资料时修改当前订单签证所需资料*/
    String XiuGai_order_cailiao = base_url + "res/order/updateOrderMat";

    /*查询当前订单选择的签证所需资料列表*/
    String query_order_cailiaoDetail_url = base_url + "res/order/getResOrderMatDetails";

    /****获取订单资料******/
    String updata_visa_img = base_url + "res/order/getOrderMat";


    /**
     * 用户注销账号
     */
    String user_cancellation_url = base_url + "res/customer/cancellation";


    /**
     * 用户修改手机号
     */
    String customer_numberLogin = base_url + "res/customer/numberLogin";

    /**
     * 用户协议 可操作
     */
    String agreement_url = base_url + "res/agreement/getAgreement";

    /******************************登录界面*************************************************************/
    //登录

    /**
     * 获取验证码
     */
    String verificationCode_url = base_url + "res/customer/loginCode";

    /**
     * 密码登录
     */
    String password_login_url = base_url + "res/customer/loginPassword";

    /**
     * 微信登录
     */
    String WX_Login_url = base_url + "res/customer/loginTokenWX";

    /**
     * 微信授权获取access_token
     */
    String GET_WECHAT_ACCESS = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * 微信获取用户信息
     */
    String GET_REFRESH_WECHAT_USERINFO = "https://api.weixin.qq.com/sns/userinfo?";

    /**
     * 微信登录的绑定手机号
     */
    String binding_phone_url = base_url + "res/customer/bindingPhone";

    /**
     * 图形验证码
     */
    String img_code = base_url + "logincaptchaImage";

    /**
     * 用户-获取注册验证码接口可操作
     */
    String getRegister_code = base_url + "res/customer/sendMsg";

    /**
     * 注册
     */
    String User_Register_url = base_url + "res/customer/register";
    String Up_img_url = base_url + "res/customer/uploadFileFtp";
    String getUserData_url = base_url + "res/customer/getCustomer";
    /**
     * 更新用户数据接口
     */
    String user_up_data_url = base_url + "res/customer/updateCustomer";
    /*退出登录*/
    String log_out_url = base_url + "res/customer/logout";
    /*解绑微信*/
    String getwx_unbond = base_url + "res/customer/unBoundWx";
    /*返回消息数量*/
    String message_num_url = base_url + "res/notice/getNoticeCount";
    /**
     * 修改密码接口
     */
    String changePassWord_url = base_url + "res/customer/updatePassword";
    /**
     * 忘记密码 重置密码
     */
    String forget_password_url = base_url + "res/customer/resetPassword";

    /**
     * 获取收藏签证列表
     */
    String mine_collection_visa_url = base_url + "res/collect/getCollectPrList";
    /**
     * 获取收藏学校列表
     */
    String mine_collection_school_url = base_url + "res/collect/getCollectSchoolList";
    /**
     * 获取收藏案例列表
     */
    String mine_collection_case_url = base_url + "res/collect/getCollectFlashList";
    /**
     * 获取收藏专业列表
     */
    String mine_collection_zhuanye_url = base_url + "res/collect/getCollectMajorList";

    /**
     * 感兴趣的国家列表
     */
    String interestCountry = base_url + "res/country/getDictConutry";


    /**
     * GPA calculator path. The matching-school path on the next line uses a res/gps/ folder rather
     * than res/gpa/; each literal folder name is what gets requested.
     */
    String gpa_calculator = base_url + "res/gpa/calculator";

    String gpa_matching_school_results = base_url + "res/gps/matchingSchool";

    /**
     * These four consecutive endpoints share the res/search/ folder and differ only in their final
     * segment: major, product, school and flash.
     */
    String search_new_major = base_url + "res/search/major";

    String search_visa = base_url + "res/search/product";

    String search_school = base_url + "res/search/school";

    String search_flash = base_url + "res/search/flash";

    /**
     * Help requests go to res/feedBack/, a different folder from FeedBack_url, which posts to
     * res/opinion/addOpinion.
     */
    String rq_help = base_url + "res/feedBack/addFeedBack";


    /**
     * 签证收藏/取消收藏
     */
    String visa_collection_url = base_url + "res/collect/putAndoffCollectP";


    /**
     * 获取各个国家的产品
     */
    String search_other_visa = base_url + "res/search/otherProduct";


    /**
     * 首页 案例列表
     */
    String home_ResFlsh = base_url + "res/flash/getResFlash";
    /**
     * 添加历史案例接口
     */
    String user_addLogs = base_url + "res/addLogs/log";


    /**
     * 机构介绍
     */
    String new_SchoolList_url = base_url + "res/school/getAppletSchoolList";


    /**
     * Sibling of new_school_detaill_selectSchoolData_url below; both sit under res/school/ beside
     * the older school-detail paths earlier in this interface.
     */
    String new_school_detail_url = base_url + "res/school/selectSchoolById";


    String new_school_detaill_selectSchoolData_url = base_url + "res/school/selectSchoolDataById";


    /*
     *评估问题
     */

    String visa_evaluating_one_url = base_url + "res/questionBank/getLxQuestionBank";

    /**
     * Companion to visa_evaluating_one_url, but in a separate res/questionScore/ folder; the
     * question bank, score list and answer record each live in a folder of their own.
     */
    String visa_getLxQuestionScoreList = base_url + "res/questionScore/getLxQuestionScoreList";

    /*
     * 测试结果
     */
    String visa_test_results_url = base_url + "res/question/answerRecord";


    /**
     * 产品 列表接口  可操作
     */
    String getProductList_url = base_url + "res/procuct/getProductList";

}
