/*
 * Wraps the app's HTTP calls to its study portal backend and to the WeChat OAuth API. Each public
 * method builds query parameters, a JSON body or a multipart file, sends it with OkGo to a fixed
 * endpoint, and reports back to the caller's RequestManagerImpl under the caller's requesType
 * code. Most success bodies go through one of three private parsers: analysis forwards the JSON
 * "rows" field, analysidata forwards "data", and analysisuser forwards the raw body. Transport and
 * HTTP errors reach onFail through FailReportingCallback. All methods share one HttpHeaders field,
 * into which many put the current LocalDao token before sending, so a request that attaches
 * httpHeaders without refreshing it carries whatever token was stored there last.
 */
package com.synoria.hcx.http;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.synoria.hcx.bean.PlaceOrderJsonBean;
import com.synoria.hcx.bean.SerchBean;
import com.synoria.hcx.utils.LocalDao;
import com.synoria.hcx.utils.RQKey;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpsHelp implements IUrl {
    /**
     * Used to build localDao in the constructor and read again by DownPdf for its storage lookup.
     */
    private Context mContext;
    /**
     * One header set is shared by every method rather than built per request. Each put of the
     * "token" key replaces the earlier value. A method that passes httpHeaders without putting a
     * token first, such as getAgreement, OrderType or getCancelRefund, sends the token left by the
     * most recent method that did put one, or no token if none has run yet.
     */
    HttpHeaders httpHeaders = new HttpHeaders();
    /**
     * Held in a field rather than a local, so the URL chosen by one getCollection call stays set
     * for later calls. QuXiaoSc also writes it.
     */
    private String collection_url;
    /**
     * Source of the stored login token, the user id sent with per-user requests, and the
     * grading-scale flag read by GetSchoolList and SearchMajor.
     */
    private LocalDao localDao;

    public HttpsHelp(Context mContext) {
        this.mContext = mContext;
        // LocalDao is created once per helper, so every request made through this instance reads
        // the same local store.
        localDao = new LocalDao(mContext);
    }
    /**
     * @description:   首页
     * @param:  状态码，开始位置，关键字
     */
    public void NewHome(final int requesType, int start, String name, final RequestManagerImpl requestManager) {//首页
        // Builds the home-page query: start is an item offset, not a page number, and num fixes
        // the batch at 10. name is put even when empty, unlike the country filters elsewhere that
        // are skipped on empty text.
        HttpParams httpParams = new HttpParams();
        httpParams.put("start", start);
        httpParams.put("num", 10);
        httpParams.put("name", name);
        // The result goes through analysis, so the listener receives only the "rows" text of a
        // code-200 reply, or onFail with the server's msg.
        OkGo.<String>get("https://www.study-portal.example/").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                // With code 200 and rows holding a list, onSuccess gets that list's JSON text, not
                // the whole envelope.
                analysis(requesType,requestManager,response);
            }

        });
    }
    /**
     * 首页案例模块
     *
     * @param pageNum
     * @param requestManager
     */
    public void GetResFlash(final int requesType, int pageNum, final RequestManagerImpl requestManager) {
        // pageSize goes as the string "10" here, while most other pagers send the int 10. Both end
        // up as the same query text.
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", "10");
        // Same endpoint as CaseList, but with no country or type filter, so it returns the
        // unfiltered case feed for the given page.
        OkGo.<String>get("https://www.study-portal.example/api/res/flash/getResFlash")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body is forwarded, so the listener must read code, msg and the
                        // list itself.
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /**
     * 浏览量
     * @param requesType
     * @param requestManager
     */
    public void getHomeVies(final int requesType, final RequestManagerImpl requestManager) {//浏览量
        // Records a view by posting attr1 = "2" as a form field. No token header is attached.
        HttpParams httpParams = new HttpParams();
        httpParams.put("attr1", "2");
        OkGo.<String>post("https://www.study-portal.example/api/res/add/log")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is only logged: the listener gets no onSuccess for this request,
                        // only onFail from FailReportingCallback if the request fails.
                        Log.d("XXX", response.body().toString());
                    }
                });
    }


    /**
     * 院校列表数据
     * @param pageNum
     * @param pageSize
     * @param countryName
     * @param schoolName
     * @param toeflMin
     * @param toeflMax
     * @param ieltsMin
     * @param ieltsMax
     * @param aveMin
     * @param aveMax
     * @param requestManager
     */

    public void GetSchoolList(final int requesType, long pageNum, long pageSize, String countryName, String schoolName,  String majorName,int sort, long levelId, int toeflMin, int toeflMax, float ieltsMin, float ieltsMax, float aveMin, float aveMax, float altAveMin, float altAveMax, final RequestManagerImpl requestManager) {
        // Builds the school list query. Paging and sort are always sent, and each filter is added
        // only when it differs from its "no filter" value, so the server sees only the constraints
        // the user actually set.
        HttpParams mapData = new HttpParams();
        mapData.put("pageNum", pageNum);
        mapData.put("pageSize", pageSize);
        // sort is sent as given. This method has no "unset" sentinel for it, unlike the 100
        // sentinel in GetNewSchoolListData.
        mapData.put("sort", sort);

        //都为-1或者0，就不添加字段进去
        if (levelId != -1 && levelId != 0) {
            // Both -1 and 0 mean "any level", so levelId is omitted for either, e.g. levelId 3
            // sends levelId=3 while 0 sends nothing.
            mapData.put("levelId", levelId);
        }
        // An empty or null name and the literal 全部 both mean no country filter. Any other text is
        // sent verbatim.
        if (!TextUtils.isEmpty(countryName) && !countryName.equals("全部")) {
            mapData.put("countryName", countryName);
        }
        if (!TextUtils.isEmpty(schoolName)) {
            mapData.put("schoolName", schoolName);
        }
        // Only a non-empty major name narrows the search. Null and "" are treated alike by
        // TextUtils.isEmpty.
        if (!TextUtils.isEmpty(majorName) ) {
            mapData.put("majorName", majorName);
        }
        Log.d("SHAIXUAN","MIN"+altAveMin+"MAX"+altAveMax);
        // The TOEFL pair is sent only when the range is not the full 0–120. Narrowing either end
        // sends both bounds: toeflMin 0 with toeflMax 110 sends toeflMin=0 and toeflMax=110.
        if (toeflMin != 0 || toeflMax != 120) {
            mapData.put("toeflMin", toeflMin);
            mapData.put("toeflMax", toeflMax);
        }
        // The IELTS pair works the same way against the full 0–9 band: 6.5–9 sends both bounds,
        // 0–9 sends neither.
        if (ieltsMin != 0 || ieltsMax != 9) {
            mapData.put("ieltsMin", ieltsMin);
            mapData.put("ieltsMax", ieltsMax);
        }
        Log.d("SHAIXUAN","MIN"+ieltsMin+"MAX"+ieltsMax);
        Log.d("SHAIXUAN","MIN"+altAveMin+"MAX"+altAveMax);
        // The stored scale flag picks which GPA pair is used. Both branches send the chosen values
        // under the same keys aveMin and aveMax, so the server cannot tell the scales apart by
        // key.
        if (localDao.getSavaFenZhi()) {//true为4分制，false为百分制
            // On the 4-point scale the full range is 0–4. For example, aveMin 3.0 with aveMax 4
            // sends aveMin=3.0 and aveMax=4.0.
            if (aveMin != 0 || aveMax != 4) {
                mapData.put("aveMin", aveMin);
                mapData.put("aveMax", aveMax);
            }

        } else {
            // On the 100-point scale the alt pair is compared with 0–100 and sent under
            // aveMin/aveMax. For example, altAveMin 80 with altAveMax 100 sends aveMin=80.0 and
            // aveMax=100.0.
            if (altAveMin != 0 || altAveMax != 100) {
                mapData.put("aveMin", altAveMin);
                mapData.put("aveMax", altAveMax);

            }

        }

        // GET carries every filter as a query parameter. GetNewSchoolListData hits the same path
        // with a different filter set.
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getResLxSchoolList")
                .tag(this)
                .params(mapData)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The anonymous callback captures mapData, which works because the local
                        // is never reassigned after creation.
                        Log.d("SHAIXUAN","" + mapData);
                        analysisuser(requesType, requestManager, response);
                    }


                });
    }

    /**
     * 验证码
     *
     * @param requestManager
     */
    public void GetImgCode(final int requesType, final RequestManagerImpl requestManager) {
        // The token is put into the shared headers before the captcha is fetched, so a logged-in
        // user's token travels with this request too. For a user who is not logged in, the header
        // holds whatever LocalDao returns.
        HttpParams httpParams = new HttpParams();
        httpHeaders.put("token", localDao.getUserToken());
        // The listener receives the raw body and must take the captcha image and its uuid from it.
        // UserRegister and PassWordLogin both take a code and uuid pair.
        OkGo.<String>get("https://www.study-portal.example/api/logincaptchaImage")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 注册
     *
     * @param mobilePhe
     * @param password
     * @param msgcode
     * @param code
     * @param uuid
     */
    public void UserRegister(final int requesType, String mobilePhe, String password, String msgcode, String code, String uuid, final RequestManagerImpl requestManager) throws JSONException {//注册
        // Registration is sent as a JSON body, not form fields. The phone number key is written
        // mobilePhoe, and renaming it changes the field the server receives.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobilePhoe", mobilePhe);
        jsonObject.put("password", password);
        jsonObject.put("msgcode", msgcode);
        jsonObject.put("code", code);
        jsonObject.put("uuid", uuid);
        // attr2 is fixed to "2" here and in VerificationCodeLogin and BingingPhone.
        jsonObject.put("attr2", "2");
        // String.valueOf of the JSONObject gives its compact JSON text. The explicit UTF-8 charset
        // keeps non-ASCII values intact in the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        HttpParams mapData = new HttpParams();
        // upRequestBody makes the JSON the whole request body, so no form parameters are sent
        // alongside it.
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/register")
                .tag(this)
                .upRequestBody(requestBody)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 密码登录
     *
     * @param mobilePhe
     * @param password
     * @param code
     * @param uuid
     * @param requestManager
     */
    public void PassWordLogin(final int requesType, String mobilePhe, String password, String code, String uuid, final RequestManagerImpl requestManager) throws JSONException {
        // Password login sends phone, password and the captcha code with the uuid that came with
        // it. A JSONException from building the body propagates to the caller before any request
        // is made.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobilePhoe", mobilePhe);
        jsonObject.put("password", password);
        jsonObject.put("code", code);
        jsonObject.put("uuid", uuid);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        // No token header is attached because the token is what this call is meant to return in
        // its raw body.
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/loginPassword").tag(this).upRequestBody(requestBody).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }


        });
    }


    /**
     * 用户退出登录
     *
     * @param token
     */
    public void UserLogOut(final int requesType, String token, final RequestManagerImpl requestManager) {//退出登录
        // Logout sends the token as a form field, not as the header that the other authenticated
        // calls use.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);

        // The stored token is left untouched here. Any change to local login state is up to the
        // listener after onSuccess.
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/logout").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }


        });
    }

    /**
     * 获取注册验证码
     *
     * @param mobilePhone
     */
    public void getRegisterCode(final int requesType, String mobilePhone, final RequestManagerImpl requestManager) {//获取注册验证码
        // Asks the server to send an SMS code. This query key is mobilePhone, while the JSON login
        // and registration bodies use mobilePhoe.
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobilePhone", mobilePhone);
        // Sent as a GET with the phone number in the query string. The code that arrives by SMS is
        // what UserRegister, VerificationCodeLogin and ForgetPassWord take as msgcode.
        OkGo.<String>get("https://www.study-portal.example/api/res/customer/sendMsg").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }


        });
    }

    /**
     * 验证码登录
     *
     * @param mobilePhe
     * @param msgcode
     */
    public void VerificationCodeLogin(final int requesType, String mobilePhe, String msgcode, final RequestManagerImpl requestManager) throws JSONException {//验证码登录
        // SMS-code login sends only the phone number, the SMS code and the fixed attr2. No captcha
        // pair is needed, unlike PassWordLogin.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobilePhoe", mobilePhe);
        jsonObject.put("msgcode", msgcode);
        jsonObject.put("attr2", "2");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        // The raw body is forwarded, leaving the listener to pull the token and user id out of it.
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/loginCode").tag(this).upRequestBody(requestBody).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }

        });
    }

    /**
     * 忘记密码
     *
     * @param mobilePhe
     * @param msgcode
     * @param password
     */
    public void ForgetPassWord(final int requesType, String mobilePhe, String msgcode, String password, final RequestManagerImpl requestManager) throws JSONException {
        // Password reset proves ownership with the SMS code alone. No token is sent because the
        // user may be logged out.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobilePhoe", mobilePhe);
        jsonObject.put("msgcode", msgcode);
        jsonObject.put("password", password);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        // A failed reset is reported by the server inside the body, so onSuccess here only means
        // the HTTP call completed.
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/resetPassword").tag(this).upRequestBody(requestBody).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }

        });
    }


    /**
     * 首页爱上海外排行分页
     *
     * @param requesType
     * @param pageNum
     */
    public void HomeRanking(final int requesType, int pageNum, int types, String country, int sort, final RequestManagerImpl requestManager) {//首页爱上海外排行分页
        // Ranking page query. country is skipped when empty, while types, sort and a fixed page
        // size of 15 are always sent.
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(country))
            httpParams.put("country", country);
        httpParams.put("types", types);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 15);
        httpParams.put("sort", sort);
        // The raw body goes to the listener, which has to page through the results using pageNum.
        OkGo.<String>get("https://www.study-portal.example/api/res/top/getResTop").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }

        });
    }

    /**
     * 所有国家地区
     *
     * @param requesType
     * @param requestManager
     */
    public void QueryAllCountry(final int requesType, final RequestManagerImpl requestManager) {//所有国家地区
        // Takes no parameters. analysis hands the listener only the rows text of a code-200 reply.
        HttpParams httpParams = new HttpParams();
        OkGo.<String>get("https://www.study-portal.example/api/res/country/getResCountry")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        // A reply without a rows key makes analysis fall back to its generic
                        // failure message instead of the server's msg.
                        analysis(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 案例分页
     *
     * @param requesType
     * @param pageNum
     * @param countryName
     * @param flashType
     * @param requestManager
     */
    public void CaseList(final int requesType, int pageNum, String countryName, String flashType, final RequestManagerImpl requestManager) {//案例分页
        // Case list filtered by optional country name and case type. Empty strings drop the
        // filter, and the page size is 10.
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(countryName))
            httpParams.put("countryName", countryName);
        if (!TextUtils.isEmpty(flashType))
            httpParams.put("flashType", flashType);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);

        // Same path as GetResFlash. Only the optional filters and the int page size differ.
        OkGo.<String>get("https://www.study-portal.example/api/res/flash/getResFlash").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }

        });
    }

    /**
     * 案例详情
     *
     * @param requesType
     * @param flashId
     */
    public void CaseDetail(final int requesType, long flashId, final RequestManagerImpl requestManager) {//案例详情

        // Case detail is fetched with the token header, so the server can tailor the reply to the
        // logged-in user.
        HttpParams httpParams = new HttpParams();
        httpParams.put("flashId", flashId);
        httpHeaders.put("token",localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/flash/getResFlashDetail").tag(this).params(httpParams).headers(httpHeaders).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 查询所有案例类型
     * @param requesType
     * @param requestManager
     */
    public void getResflashtype(final int requesType, final RequestManagerImpl requestManager) {//查询案例类型
        // Takes no parameters. The listener gets the rows text through analysis.
        HttpParams httpParams = new HttpParams();
        OkGo.<String>get("https://www.study-portal.example/api/res/flashtype/getResflashtype")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysis(requesType,requestManager,response);
                    }
                });
    }


    /**
     * 获取首页banner
     *
     * @param requesType
     * @param type
     * @param location
     * @param requestManager
     */
    public void getBanner(final int requesType, long type, long location, final RequestManagerImpl requestManager) {//获取首页banner
        // type and location pick which banner slot to fetch. attr5 = "app" is also sent by
        // PlaceOrder and getProductList.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("location", location);
        httpParams.put("attr5", "app");
        OkGo.<String>get("https://www.study-portal.example/api/res/slideshow/getResSlideshow")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        // Banner rows are extracted by analysis, so the listener gets a list
                        // payload, not the envelope.
                        analysis(requesType, requestManager, response);
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        onSuccess(response);
                    }
                });
    }


    /**
     * 院校详情
     * @param requesType
     * @param schoolId
     * @param requestManager
     */
    public void getSchoolDetail(final int requesType, long schoolId, final RequestManagerImpl requestManager) {//院校详情
        // School detail with the token header. Unlike most methods, success bypasses the parsers.
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        httpHeaders.put("token",localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getResSchool")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        // The body goes straight to onSuccess with no empty check, so an empty
                        // reply reaches the listener as an empty string instead of onFail.
                        requestManager.onSuccess(response.body(), requesType);
                    }
                });
    }

    /**
     * 院校专业列表分页
     * @param requesType
     * @param pageNum
     * @param schoolId
     * @param majorDirection
     * @param collegeId
     * @param levelId
     * @param majorName
     * @param requestManager
     */
    public void getSchoolZhuanYeList(final int requesType, int pageNum, String schoolId, long majorDirection, long collegeId, long levelId, String majorName, final RequestManagerImpl requestManager) {//院校专业列表分页
        // Majors of one school. Direction, college and level ids of 0 mean "any" and are left out.
        // For example, collegeId 12 with levelId 0 sends collegeId=12 only.
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        if (majorDirection != 0)
            httpParams.put("majorDirection", majorDirection);
        if (collegeId != 0)
            httpParams.put("collegeId", collegeId);
        if (levelId != 0)
            httpParams.put("levelId", levelId);
        if (!TextUtils.isEmpty(majorName))
            httpParams.put("majorName", majorName);
       // The token is refreshed here, before the query is finished, and attached below. The order
       // of the two puts has no effect on the request.
       httpHeaders.put("token", localDao.getUserToken());
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);
        // The page size is fixed at 10, so the caller advances pageNum to load more.
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getResLevels").tag(this).params(httpParams).headers(httpHeaders).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }

        });
    }

    /**
     * 获取专业方向名称
     * @param requesType
     * @param schoolId
     * @param requestManager
     */
    public void getSchoolZhuanYeFangXiangList(final int requesType, String schoolId, final RequestManagerImpl requestManager) {//获取专业方向名称
        // Lists the major directions for one school. analysidata hands over the "data" field of a
        // code-200 reply.
        HttpParams mapData = new HttpParams();
        mapData.put("schoolId", schoolId);
        OkGo.<String>get("https://www.study-portal.example/api/res/direction/getdirectionList").tag(this).params(mapData).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysidata(requesType, requestManager, response);
            }
        });
    }

    /**
     * 获取学院名称
     * @param requesType
     * @param schoolId
     * @param requestManager
     */
    public void getCollegeName(final int requesType, String schoolId, final RequestManagerImpl requestManager) {//获取学院名称
        // College names for one school, returned through analysidata like the direction list.
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        OkGo.<String>get("https://www.study-portal.example/api/res/college/getcollegeList").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysidata(requesType, requestManager, response);
            }
        });
    }

    /**
     * 获取学制名称
     * @param requesType
     * @param schoolId
     * @param requestManager
     */
    public void getXueZhiName(final int requesType, String schoolId, final RequestManagerImpl requestManager) {//获取学制名称
        // schoolId must be non-null because equals is called on it. The string "0" asks for levels
        // across all schools by omitting the parameter.
        HttpParams httpParams = new HttpParams();
        //如果是 不是0，我就添加.如果是0我就不添加
        if (!schoolId.equals("0"))
            httpParams.put("schoolId", schoolId);

        // Same endpoint as getDegreesTypeData, but the reply is unpacked to its "data" field
        // instead of passed raw.
        OkGo.<String>get("https://www.study-portal.example/api/res/level/getlevelsList").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                analysidata(requesType, requestManager, response);
            }
        });

    }

    /**
     * 获取学位类型
     * @param requesType
     * @param requestManager
     */
    public void getDegreesTypeData(final int requesType, final RequestManagerImpl requestManager) {//获取学位类型
        // Calls the level endpoint with no school filter. The listener gets the whole body, not
        // the data field that getXueZhiName extracts.
        HttpParams mapData = new HttpParams();

        OkGo.<String>get("https://www.study-portal.example/api/res/level/getlevelsList").tag(this).params(mapData).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                analysisuser(requesType, requestManager, response);
            }

        });
    }

    /**
     * 获取院校简介历史
     * @param requesType
     * @param schoolId
     * @param requestManager
     */
    public void getSchoolHistory(final int requesType, long schoolId, final RequestManagerImpl requestManager) {//获取院校简介历史
        // Intro and history text for one school. No token is attached.
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getResIntros").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 用户数据
     * @param requesType
     * @param requestManager
     */
    public void getUserData(final int requesType, String userId, final RequestManagerImpl requestManager) {//获取用户数据
        // Fetches the profile for userId using the stored token. The caller supplies the id rather
        // than it being read from LocalDao.
        HttpParams httpParams = new HttpParams();
        httpHeaders.put("token", localDao.getUserToken());
        httpParams.put("userId", userId);

        // Logs the requested id under the "token" tag for debugging.
        Log.d("token", "UserID==" + userId);
        OkGo.<String>get("https://www.study-portal.example/api/res/customer/getCustomer").tag(this).params(httpParams).headers(httpHeaders).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 获取微信accessToken
     * @param requesType
     * @param code
     * @param requestManager
     */
    public void getWXAccess(final int requesType, String code, final RequestManagerImpl requestManager) {//获取微信accessToken
        // Exchanges a WeChat login code for an access token through the public OAuth endpoint. The
        // app id and secret come from RQKey, and grant_type must be authorization_code for this
        // exchange.
        HttpParams httpParams = new HttpParams();
        httpParams.put("appid", RQKey.WECHAT_APP_ID);
        httpParams.put("secret", RQKey.APP_SECRET);
        httpParams.put("grant_type", "authorization_code");
        httpParams.put("code", code);

        // The raw reply is forwarded. Its access_token and openid are the two values getWXUserData
        // takes.
        OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 获取微信用户信息
     * @param requesType
     * @param accessToken
     * @param openid
     * @param requestManager
     */
    public void getWXUserData(final int requesType, String accessToken, String openid, final RequestManagerImpl requestManager) {//获取微信用户信息
        // Reads the WeChat profile with the token and openid from the exchange. The reply carries
        // the unionid that WXLogin and BingingPhone take.
        HttpParams httpParams = new HttpParams();
        httpParams.put("access_token", accessToken);
        httpParams.put("openid", openid);

        OkGo.<String>get("https://api.weixin.qq.com/sns/userinfo?").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }




    /**
     * @description:   收藏或取消收藏
     * @param:   收藏/取消收藏标记，对象ID，类型
     */
    public void getCollection(final int requesType, int collectFlag, String otherId, int type, final RequestManagerImpl requestManager) {//收藏
        // The token header is set before the body is built, and both go out together on the POST.
        httpHeaders.put("token",localDao.getUserToken());
        JSONObject jsonObject = new JSONObject();
        try {
            // The body key is spelled ortherId, and renaming it changes the wire field. type tells
            // the server which kind of item otherId refers to.
            jsonObject.put("userId", localDao.getUserID());
            jsonObject.put("ortherId", otherId);
            jsonObject.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        // A flag of 1 adds the favourite and 0 removes it. The same JSON body is posted to either
        // path.
        if (collectFlag == 1){
            collection_url="https://www.study-portal.example/api/res/collect/putCollect";//添加收藏
        }else if (collectFlag == 0){
            collection_url="https://www.study-portal.example/api/res/collect/offCollect";//取消收藏
        }

        // The body stays identical between add and remove, so only the URL decides the action.
        OkGo.<String>post(collection_url).tag(this).upRequestBody(requestBody).headers(httpHeaders).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }

        });
    }

    /**
     * Removes a favourite with type fixed at 2 and an int id. It always posts to the remove path,
     * whatever collection_url held before.
     */
    public void QuXiaoSc(final int requesType, int otherId, final RequestManagerImpl requestManager) {//取消收藏
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", localDao.getUserID());
            jsonObject.put("ortherId", otherId);
            jsonObject.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        // The token is refreshed after the body is built but before sending. The header must be
        // set before headers(httpHeaders) copies it into the request.
        httpHeaders.put("token",localDao.getUserToken());
        collection_url="https://www.study-portal.example/api/res/collect/offCollect";
        OkGo.<String>post("https://www.study-portal.example/api/res/collect/offCollect").tag(this).upRequestBody(requestBody).headers(httpHeaders).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }

        });
    }

    /**
     * 返回当前用户是否收藏某个案例
     *
     * @param requesType
     * @param flashId
     * @param requestManager
     */
    public void getCollectFlash(final int requesType, int flashId, final RequestManagerImpl requestManager) {//返回当前用户是否收藏某个案例
        // Asks whether the current user has favourited a case. User id and case id go in the
        // query, and no token header is attached.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", localDao.getUserID());
        httpParams.put("flashId", flashId);
        OkGo.<String>get("https://www.study-portal.example/api/res/collectFlash").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 返回当前用户是否收藏某个院校
     * @param requesType
     * @param schoolId
     * @param requestManager
     */
    public void getCollectSchool(final int requesType, String schoolId, final RequestManagerImpl requestManager) {//返回当前用户是否收藏某个院校
        // Same check for a school. The listener reads the favourite state from the raw body.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", localDao.getUserID());
        httpParams.put("schoolId", schoolId);

        OkGo.<String>get("https://www.study-portal.example/api/res/collectSchool").tag(this).params(httpParams).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 我的收藏或者浏览的院校
     * @param requesType
     * @param collectType
     * @param requestManager
     */
    public void getCollectionMineSchool(final int requesType, String collectType, int pageNum, final RequestManagerImpl requestManager) {//我的浏览或收藏
        // collectType must be non-null. "1" lists favourite schools without paging, and "2" lists
        // browsing history with pageNum and a page size of 10.
        HttpParams httpParams = new HttpParams();
        String url = "";
        if (collectType.equals("1")) {
            url = "https://www.study-portal.example/api/res/collect/getCollectSchoolList";
        } else if (collectType.equals("2")) {
            httpParams.put("pageNum", pageNum);
            httpParams.put("pageSize", 10);
            url = "https://www.study-portal.example/api/res/history/schoolHistory";
        }
        // userId and the token are added for both modes, after the mode-specific parameters.
        httpParams.put("userId", localDao.getUserID());
        httpHeaders.put("token", localDao.getUserToken());

        // The URL is whatever the collectType branch chose.
        OkGo.<String>get(url).tag(this).params(httpParams).headers(httpHeaders).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 我的收藏的专业
     * @param requesType
     * @param requestManager
     */
    public void getMineCollectionZhuanYe(final int requesType, final RequestManagerImpl requestManager) {//我的收藏的专业
        // Favourite majors for the stored user, sent with the refreshed token. The list is
        // requested without paging.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", localDao.getUserID());
        httpHeaders.put("token", localDao.getUserToken());

        OkGo.<String>get("https://www.study-portal.example/api/res/collect/getCollectMajorList").tag(this).params(httpParams).headers(httpHeaders).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 我的收藏的案例
     * @param requesType
     * @param collectType
     * @param requestManager
     */
    public void getCollectionMineCase(final int requesType, String collectType, int pageNum, final RequestManagerImpl requestManager) {//我的收藏或浏览的案例
        // Like getCollectionMineSchool but for cases. Here paging is sent in both modes: "1"
        // selects favourites, "2" selects history.
        HttpParams httpParams = new HttpParams();
        String url = "";
        if (collectType.equals("1")) {
            url = "https://www.study-portal.example/api/res/collect/getCollectFlashList";
        } else if (collectType.equals("2")) {
            url = "https://www.study-portal.example/api/res/history/getHistoryFlash";
        }
        httpParams.put("userId", localDao.getUserID());
        httpParams.put("pageNum", pageNum);
        // Page size goes as the string "10". On the query string it matches the int form used
        // elsewhere.
        httpParams.put("pageSize", "10");
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get(url).tag(this).params(httpParams).headers(httpHeaders).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 修改用户资料
     * @param requesType
     * @param data
     * @param flag
     * @param requestManager
     */
    public void SetUserUpData(final int requesType, String data, String flag, final RequestManagerImpl requestManager) throws JSONException {//修改用户资料
        // Updates one profile field per call. flag picks the key: 1 nickName, 2 country, 3
        // address, 4 email, 5 avatar, 6 province, 7 city, 8 phonenumber. For example, flag "7"
        // with data "X" sends {"city":"X","userId":…}.
        JSONObject jsonObject = new JSONObject();
        if (flag.equals("1")) {
            jsonObject.put("nickName", data);
        } else if (flag.equals("2")) {
            jsonObject.put("country", data);
        } else if (flag.equals("6")) {
            jsonObject.put("province", data);
        } else if (flag.equals("7")) {
            jsonObject.put("city", data);
        } else if (flag.equals("3")) {
            jsonObject.put("address", data);
        } else if (flag.equals("4")) {
            jsonObject.put("email", data);
        } else if (flag.equals("5")) {
            jsonObject.put("avatar", data);
        } else if (flag.equals("8")) {
            jsonObject.put("phonenumber", data);
        }

        // userId is added whatever the flag, so an unknown flag sends a body with only the user
        // id.
        jsonObject.put("userId", localDao.getUserID());
        // The JSON body holds one field plus userId, so each field change is a separate request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/updateCustomer").tag(this).upRequestBody(requestBody).headers(httpHeaders).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("XXX",response.body().toString());
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /*
     *
     *  上传头像
     *  fileurl -> File
     *
     * */
    public void UpImg(final int requesType, String fileurl, final RequestManagerImpl requestManager) {//上传头像
        // The path is wrapped in a File without checking that it exists. OkGo reads the file only
        // when the request body is written.
        File file = new File(fileurl);
        httpHeaders.put("token", localDao.getUserToken());

        // isMultipart forces a multipart/form-data body, with the image under the form field
        // "file". The raw reply, which the listener parses, is how the avatar URL becomes
        // available for SetUserUpData with flag 5.
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/uploadFileFtp").tag(this).params("file", file).headers(httpHeaders).isMultipart(true).execute(new FailReportingCallback(requesType, requestManager) {
            @Override
            public void onSuccess(Response<String> response) {
                analysisuser(requesType, requestManager, response);
            }
        });
    }

    /**
     * 获取协议
     * @param requesType
     * @param location
     * @param requestManager
     */
    public void getAgreement(final int requesType, long location, final RequestManagerImpl requestManager) {//获取协议
        // location chooses which agreement text to fetch. No token is put here, so the shared
        // headers go out as the last authenticated call left them.
        HttpParams httpParams = new HttpParams();
        httpParams.put("location", location);
        OkGo.<String>get("https://www.study-portal.example/api/res/agreement/getAgreement")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });

    }

    /**
     * 获取消息中心数据
     * @param requesType
     * @param pageNum
     * @param requestManager
     */
    public void getSystemMessage(final int requesType, int pageNum, final RequestManagerImpl requestManager) {//获取消息中心数据

        // Message-centre page with a page size of 10 and the refreshed token.
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/notice/getResnoticesList")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 获取消息详情
     * @param requesType
     * @param flag
     * @param requestManager
     */
    public void getSystemMessageDetail(final int requesType, String flag, final RequestManagerImpl requestManager) {//获取消息详情

        // flag is the notice id and is sent as noticeId.
        HttpParams httpParams = new HttpParams();
        httpParams.put("noticeId", flag);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/notice/getResnoticesDetails")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 案例点赞
     * @param requesType
     * @param flag
     * @param requestManager
     */
    public void FlashGiveLike(final int requesType, String flag, final RequestManagerImpl requestManager) {//案例点赞
        // Likes a case. flag carries the case id as flashId in a form POST with the token header.
        HttpParams httpParams = new HttpParams();
        httpParams.put("flashId", flag);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/flash/giveLike")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 意见反馈
     * @param requesType
     * @param type
     * @param name
     * @param phone
     * @param email
     * @param incident
     * @param requestManager
     */
    public void UserFeedBack(final int requesType, int type, String name, String phone, String email, String incident, final RequestManagerImpl requestManager) {//意见反馈
        // Feedback body with the stored user id. A JSONException inside the try is only printed,
        // and the request still goes out with whatever keys were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("email", email);
            jsonObject.put("incident", incident);
            jsonObject.put("userId", localDao.getUserID());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        // The token is set after the body is ready. Either order works because neither step reads
        // the other.
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/opinion/addOpinion")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 获取应用版本号
     * @param requesType
     * @param requestManager
     */
    public void QueryAppVersion(final int requesType, final RequestManagerImpl requestManager) {//获取应用版本号
        // versionId is fixed at 1. The listener compares the reply with the installed build.
        HttpParams httpParams = new HttpParams();
        httpParams.put("versionId", 1);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/getVersion")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 案例详情下面的---推荐阅读列表
     * @param requesType
     * @param requestManager
     */
    public void CaseDetailRecommendList(final int requesType, final RequestManagerImpl requestManager) {//案例详情下面的---推荐阅读列表

        // Recommended reading under a case detail. flashType is a fixed category literal, and the
        // reply is unpacked to its "data" field.
        HttpParams httpParams = new HttpParams();
        httpParams.put("flashType", "案例推荐");
        OkGo.<String>get("https://www.study-portal.example/api/res/flash/getResFlashFoRDea")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysidata(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 微信登录接口  通过unIonId 获取用户的TOKEN
     * @param requesType
     * @param unionId
     * @param requestManager
     */
    public void WXLogin(final int requesType, String unionId, final RequestManagerImpl requestManager) {//微信登录接口  通过unIonId 获取用户的TOKEN
        // Logs in with a WeChat unionId. No token header is attached because this call is what
        // yields one.
        HttpParams httpParams = new HttpParams();
        httpParams.put("unionId", unionId);
        OkGo.<String>get("https://www.study-portal.example/api/res/customer/loginTokenWX")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 微信账号绑定手机号
     *
     * @param requesType
     * @param phoneNum
     * @param requestManager
     */
    public void BingingPhone(final int requesType, String phoneNum, String code, String unionId, int codeTpye, final RequestManagerImpl requestManager) {//绑定手机号
        // Binds a phone number to a WeChat account. attr2 is the int 2 here but the string "2" in
        // the JSON logins.
        HttpParams httpParams = new HttpParams();
        httpParams.put("unionId", unionId);
        httpParams.put("mobilePhone", phoneNum);
        httpParams.put("attr2", 2);
        // codeTpye 0 sends the SMS code. Any other value binds without one.
        if (codeTpye == 0) {
            httpParams.put("code", code);
        }
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/bindingPhone")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 首页推荐院校接口
     * 国家为空时不传国家字段
     *
     * @param requesType
     * @param countryName
     * @param sort
     * @param requestManager
     */
    public void HomeTuiJianSchool(final int requesType, String countryName, int sort, final RequestManagerImpl requestManager) {//首页推荐院校接口
        // Home-page picks: page 1, five schools, optional country. The existing note says an empty
        // country omits the field.
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(countryName))
            httpParams.put("countryName", countryName);
        httpParams.put("sort", sort);
        httpParams.put("pageNum", 1);
        httpParams.put("pageSize", 5);
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getResLxSchoolByCList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }


    /*****
     * 首页很棒很强接口
     *
     * @param requesType
     * @param requestManager
     */
    public void HomeVeryGoodSchool(final int requesType, final RequestManagerImpl requestManager) {//首页很棒很强接口
        // Fetches up to 99 items in one page, enough for the home carousel to need no paging.
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", 1);
        httpParams.put("pageSize", 99);
        OkGo.<String>get("https://www.study-portal.example/api/res/banner/getH5BannerList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    //首页---RQHELP---提交表单
    public void RQhelp(final int requesType,String country, String degree, String type, String name, String phoneNumber, String email, String describes, final RequestManagerImpl requestManager) {
        // Help-request form posted as JSON. JSON errors are printed and the partial body is still
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("country", country);
            jsonObject.put("degree", degree);
            jsonObject.put("type", type);
            jsonObject.put("name", name);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("email", email);
            jsonObject.put("describes", describes);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        // The token is attached, so the server can link the form to a logged-in user.
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/feedBack/addFeedBack")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /****
     * 院校专业搜索------ 返回的是 专业
     *
     * @param requesType
     * @param majorName
     * @param pageNum
     * @param countryName
     * @param levelId
     * @param toeflMin
     * @param toeflMax
     * @param ieltsMin
     * @param ieltsMax
     * @param aveMin
     * @param aveMax
     * @param altAveMin
     * @param altAveMax
     * @param requestManager
     */
    public void SearchMajor(final int requesType, String majorName, int pageNum, String countryName, int levelId, int toeflMin, int toeflMax, float ieltsMin, float ieltsMax, float aveMin, float aveMax, float altAveMin, float altAveMax, final RequestManagerImpl requestManager) {//院校专业搜索
        // Major search with paging of 10. majorName is put first, and levelId -1 means any level.
        HttpParams httpParams = new HttpParams();
        httpParams.put("majorName", majorName);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);
        if (levelId != -1)
            httpParams.put("levelId", levelId);

        Log.d("BBBB", countryName);

        // An empty or null name and the literal 全部 both leave the country unfiltered, as in
        // GetSchoolList.
        if (!TextUtils.isEmpty(countryName) && !countryName.equals("全部"))
            httpParams.put("countryName", countryName);

        if (!TextUtils.isEmpty(majorName))
            httpParams.put("majorName", majorName);


        // Test-score filters follow the same full-range rule as GetSchoolList: TOEFL 0–120 and
        // IELTS 0–9 send nothing.
        if (toeflMin != 0 || toeflMax != 120) {
            httpParams.put("toeflMin", toeflMin);
            httpParams.put("toeflMax", toeflMax);
        }
        if (ieltsMin != 0 || ieltsMax != 9) {
            httpParams.put("ieltsMin", ieltsMin);
            httpParams.put("ieltsMax", ieltsMax);
        }
        Log.d("SHAIXUAN","MIN"+ieltsMin+"MAX"+ieltsMax);
        // With the 4-point flag set, a GPA range other than 0–4 is sent as aveMin/aveMax.
        if (localDao.getSavaFenZhi()) {
            if (aveMin != 0 || aveMax != 4) {
                httpParams.put("aveMin", aveMin);
                httpParams.put("aveMax", aveMax);
            }

        } else {
            Log.d("SHAIXUAN","MIN"+altAveMin+"MAX"+altAveMax);
            if (aveMin != 0 || aveMax != 100) {
                httpParams.put("aveMin", altAveMin);
                httpParams.put("aveMax", altAveMax);
            }

        }
        // The reply is a page of majors, not schools, and is forwarded raw.
        OkGo.<String>get("https://www.study-portal.example/api/res/level/getMajorlevelsList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /*******
     * 获取学位
     * @param requesType
     * @param requestManager
     */
    public void getXueWei(final int requesType, final RequestManagerImpl requestManager) {//获取学位
        // Takes no parameters. The reply is unpacked to "data" by analysidata.
        HttpParams httpParams = new HttpParams();
        OkGo.<String>get("https://www.study-portal.example/api/res/dictType/sys_degree_type")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysidata(requesType, requestManager, response);
                    }
                });
    }
    /*******
     * 获取一级院校
     * @param requesType
     * @param countryGId
     * @param contentType
     * @param requestManager
     */
    public void getOneDiy(final int requesType, String countryGId, String contentType, final RequestManagerImpl requestManager) {//获取一级院校
        // First level of the DIY school picker, narrowed by country id and degree type. The result
        // is unpacked to "data".
        HttpParams httpParams = new HttpParams();
        httpParams.put("countryId", countryGId);
        httpParams.put("degreeType", contentType);
        OkGo.<String>get("https://www.study-portal.example/api/res/diy/getDiyFirstList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysidata(requesType, requestManager, response);
                    }
                });
    }
    /*******
     * 获取二级院校
     * @param requesType
     * @param upId
     * @param requestManager
     */
    public void getTwoDiy(final int requesType, String upId, final RequestManagerImpl requestManager) {//获取二级院校
        // Second level of the picker. upId is the first-level id, sent as firstId, and the raw
        // body is forwarded.
        HttpParams httpParams = new HttpParams();
        httpParams.put("firstId", upId);
        OkGo.<String>get("https://www.study-portal.example/api/res/diy/getDiySecondList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /*******
     * 下载案例
     *
     * @param requesType
     */
    public void DownPdf(final int requesType, String url, final RequestManagerImpl requestManager) {//下载案例
        //判断版本了!
        if (Build.VERSION.SDK_INT >= 29) {
            //是否是分区存储
            if (!Environment.isExternalStorageLegacy()) {
                //分区存储
                mContext.getExternalCacheDir().getPath();
            }
        }
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                    }
                });
    }

    /*
     *
     *  获取签证类型
     *
     * */
    public void VisaType(final int requesType, final RequestManagerImpl requestManager) {//获取签证类型
        // Visa product types. Takes no parameters and forwards the raw body.
        HttpParams httpParams = new HttpParams();
        OkGo.<String>get("https://www.study-portal.example/api/res/procuctType/getProductTypeList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /*
     *
     * 签证列表
     *
     * */
    public void VisaList(final int requesType, int productType, int pageNum, int sort, final RequestManagerImpl requestManager) {//签证列表
        // A productType of 0 means all types and is omitted. sort and paging of 10 are always
        // sent.
        HttpParams httpParams = new HttpParams();
        if (productType != 0)
            httpParams.put("productType", productType);
        httpParams.put("sort", sort);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);
        // Same list path as getProductList, which filters by attr1/attr2 instead of productType.
        OkGo.<String>get("https://www.study-portal.example/api/res/procuct/getProductList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /*
     *
     * 签证详情
     *
     *
     * */
    public void VisaDetail(final int requesType, String proID, final RequestManagerImpl requestManager) {//签证详情
        // Product detail by id. No token is attached.
        HttpParams httpParams = new HttpParams();
        httpParams.put("productId", proID);
        OkGo.<String>get("https://www.study-portal.example/api/res/procuct/getProductDetails")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * 下单 签证数据
     * @param requesType
     * @param productId
     * @param requestManager
     */
    public void PlaceOrderVisaData(final int requesType, String productId, final RequestManagerImpl requestManager) {
        // Loads the product data for the order form. It uses a different path from VisaDetail and
        // forwards the raw body.
        HttpParams httpParams = new HttpParams();
        httpParams.put("productId", productId);
        OkGo.<String>get("https://www.study-portal.example/api/res/procuct/getProduct")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /**
     * 联系人列表
     * @param requesType
     * @param requestManager
     */
    public void ContactsListData(final int requesType, final RequestManagerImpl requestManager) {
        // Contacts of the stored user. The user id goes in the query and the token in the header.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", localDao.getUserID());
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/linkMan/getlinkManByUserId")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /**
     * 添加联系人
     * @param requesType
     * @param linkman
     * @param phoneNum
     * @param email
     * @param linkAdd
     * @param idNumber
     * @param requestManager
     */
    public void AddContacts(final int requesType, String linkman, String phoneNum, String email, String linkAdd, String idNumber, final RequestManagerImpl requestManager) {
        // JSON body for a new contact. The user id comes from LocalDao, so the contact is filed
        // under whoever is logged in.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", localDao.getUserID());
            jsonObject.put("linkman", linkman);
            jsonObject.put("phoneNum", phoneNum);
            jsonObject.put("idNumber", idNumber);
            jsonObject.put("email", email);
            jsonObject.put("linkAdd", linkAdd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is built before the token is put. Both must be ready before headers and body
        // are attached.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/linkMan/addLinkMan")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Reads one contact by id. The query key is linkManId, and the token is refreshed first.
     */
    public void QueryContactsData(final int requesType, String linkmanID, final RequestManagerImpl requestManager) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("linkManId", linkmanID);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/linkMan/getlinkManById")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /**
     * 修改联系人
     * @param requesType
     * @param id
     * @param linkman
     * @param phoneNum
     * @param email
     * @param linkAdd
     * @param idNumber
     * @param requestManager
     */
    public void UpDataContacts(final int requesType, String id, String linkman, String phoneNum, String email, String linkAdd, String idNumber, final RequestManagerImpl requestManager) {
        // Edits a contact identified only by its id. No user id is sent, so ownership is left to
        // the server and the token.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("linkman", linkman);
            jsonObject.put("idNumber", idNumber);
            jsonObject.put("phoneNum", phoneNum);
            jsonObject.put("email", email);
            jsonObject.put("linkAdd", linkAdd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as POST with a JSON body. Only the ApplyRefund and XiuGaiOrderCaiLiao edits use
        // PUT.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/linkMan/updateLinkMan")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Deletes one contact by id as a form POST with the token header.
     */
    public void DeleteContacts(final int requesType, String linkmanId, final RequestManagerImpl requestManager) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("linkmanId", linkmanId);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/linkMan/delLinkMan")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Only the first bean in the list is read. An empty list makes get(0) throw
     * IndexOutOfBoundsException, which the JSONException catch does not handle, so it reaches the
     * caller and no request is sent.
     */
    public void PlaceOrder(final int requesType, List<PlaceOrderJsonBean> bean, final RequestManagerImpl requestManager) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", bean.get(0).getVisId());
            // source "1" and attr5 "app" are fixed, while linkAdd is a fixed literal rather than a
            // value from the bean.
            jsonObject.put("source", "1");
            jsonObject.put("linkman", bean.get(0).getUserName());
            jsonObject.put("linkPhone", bean.get(0).getUserPhone());
            jsonObject.put("userCode", bean.get(0).getUserCode());
            jsonObject.put("linkId", bean.get(0).getLinkId());
            jsonObject.put("ETD", bean.get(0).getETD());
            jsonObject.put("documentsDeadline", bean.get(0).getDocumentsDeadline());
            jsonObject.put("linkEmail", bean.get(0).getUserEmail());
            jsonObject.put("linkAdd", "暂时注释");
            jsonObject.put("attr5", "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The order body goes out with the refreshed token. The raw reply is forwarded to the
        // listener.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/order/placeAnOrder")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * An empty or null type lists orders of every status. Otherwise it is sent as orderStatus,
     * with paging of 10.
     */
    public void AllOrderList(final int requesType, String type, int pageNum, final RequestManagerImpl requestManager) {

        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(type))
            httpParams.put("orderStatus", type);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/order/getResAllOrder")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super tells requestManager that the request failed; the error is also logged.
                        super.onError(response);
                        Log.i("Wjj", "onError: ----" + response.message());
                    }
                });
    }

    /**
     * Order detail by order number with the token header.
     */
    public void OrderDetailData(final int requesType, String orderNum, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNum", orderNum);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/order/getOrderDetails")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * type is appended to the path as a dictionary name. For example, "system_refund_type" gives
     * the same URL that RefundType uses. No token is put here.
     */
    public void OrderType(final int requesType, String type, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        OkGo.<String>get("https://www.study-portal.example/api/res/dictType/" + type)
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });

    }
    /**
     * Queries the refund stage of an order. The type argument carries the order number.
     */
    public void isYuiKuan(final int requesType, String type, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNum", type);

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/order/getRefunNode")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /**
     * Fixed dictionary of refund types. A token is refreshed even though the dictionary path is
     * the one OrderType calls without it.
     */
    public void RefundType(final int requesType, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/dictType/system_refund_type")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });

    }

    /**
     * Refund request as a JSON body over PUT. Partial JSON is still sent if building it fails.
     */
    public void ApplyRefund(final int requesType, String strOrderNum, String refund, String text, final RequestManagerImpl requestManager) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNumber", strOrderNum);
            jsonObject.put("refundType", refund);
            jsonObject.put("refundCause", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>put("https://www.study-portal.example/api/res/order/applyRefund")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Whether the stored user favourited a product. orderNum carries the product id, and no token
     * is attached.
     */
    public void IsVisaCollection(final int requesType, String orderNum, final RequestManagerImpl requestManager) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", localDao.getUserID());
        httpParams.put("productId", orderNum);
        OkGo.<String>get("https://www.study-portal.example/api/res/collectProduct")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Adds or removes a product favourite in one call. The type argument tells the server which of
     * the two to do.
     */
    public void VisaCollectionOrCancel(final int requesType, String orderNum, int type, final RequestManagerImpl requestManager) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("productId", orderNum);
        httpParams.put("type", type);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/collect/putAndoffCollectP")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Materials required for an order, fetched with the token.
     */
    public void GetVisaCaiLiao(final int requesType, String orderNum, final RequestManagerImpl requestManager) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNum", orderNum);

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/order/getOrderMat")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Uploads one document as multipart "file". The raw reply goes to the listener, and the
     * material calls below take a url argument that they send as matUrl.
     */
    public void UpDataOrderFile(final int requesType, String file, final RequestManagerImpl requestManager) {

        File file1 = new File(file);


        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/info/upFileByCustomer")
                .tag(this)
                .params("file", file1)
                .headers(httpHeaders)
                .isMultipart(true)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /**
     * Attaches an uploaded file's URL to an order's material slot, identified by materialsId.
     */
    public void UpDataOrderCaiLiao(final int requesType, String orderNumber, String materialsId, String url, final RequestManagerImpl requestManager) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNumber", orderNumber);
            jsonObject.put("materialsId", materialsId);
            jsonObject.put("matUrl", url);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/order/addOrderMat")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Replaces the URL of an existing material record, by its id, over PUT.
     */
    public void XiuGaiOrderCaiLiao(final int requesType, String id, String url, final RequestManagerImpl requestManager) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("matUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>put("https://www.study-portal.example/api/res/order/updateOrderMat")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * type 1 cancels the order. Any other value deletes it. Both post the same orderNum form
     * field.
     */
    public void Cancelorder(final int requesType, String text, int type, final RequestManagerImpl requestManager) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNum", text);

        String page = "";
        if (type == 1) {
            page = "https://www.study-portal.example/api/res/order/cancelOrder";
        } else {
            page = "https://www.study-portal.example/api/res/order/delOrder";
        }

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post(page)
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Favourite products of the user that the token identifies. No user id parameter is sent.
     */
    public void getCollectionVisa(final int requesType, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/collect/getCollectPrList")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Withdraws a refund request. No token is put here, so the shared headers carry the last
     * stored token.
     */
    public void getCancelRefund(final int requesType, String order, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNum", order);

        OkGo.<String>post("https://www.study-portal.example/api/res/order/cancelRefund")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * One material record by its id.
     */
    public void getCaiLiaoDetail(final int requesType, String orderMatId, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderMatId", orderMatId);

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/order/getResOrderMatDetails")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Asks the backend to start a WeChat Pay order. The raw reply holds what the listener passes
     * to the payment SDK.
     */
    public void getWxpay(final int requesType, String ordernum, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNum", ordernum);

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/resPay/appWxPay")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Polls the WeChat payment result for an order number.
     */
    public void OrderPayState(final int requesType, String ordernum, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNum", ordernum);

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/resPay/wxPayExample")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Asks the backend to start an Alipay payment for the order.
     */
    public void AliPay(final int requesType, String ordernum, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNum", ordernum);

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/resAliPay/aliApppay")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Polls the Alipay result for the order.
     */
    public void AliPayState(final int requesType, String ordernum, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderNum", ordernum);

        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/resAliPay/aliPayExample")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Header section of the school page. This and the next three calls each load one part by
     * school id with the token.
     */
    public void getNewSchoolHeadDetail(final int requesType, String schoolId, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/school/selectSchoolById")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Data section of the school page.
     */
    public void getSelectSchoolData(final int requesType, String schoolId, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/school/selectSchoolDataById")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Application requirements for the school.
     */
    public void getAppLxSchoolApplyReqBySchoolData(final int requesType, String schoolId, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getAppLxSchoolApplyReqBySchoolId")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Intro section of the school page.
     */
    public void getAppLxSchoolIntros(final int requesType, String schoolId, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getAppLxSchoolIntrosBySchoolId")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Paging is always sent. The filters come from serchBean, and each range is sent only when it
     * moved off its default.
     */
    public void GetNewSchoolListData(final int requesType, SerchBean serchBean, int pageNum, int sort, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);
        //判断是否是初始值
        if (sort != 100) {
            httpParams.put("sort", sort);
        }

        // A null bean means no filters at all: only paging and, if set, sort are sent.
        if (serchBean != null) {
            //学校名称
            if (!TextUtils.isEmpty(serchBean.getMajorName())) {
                // The bean's major-name field is sent as schoolName here, while
                // GetNewMajorListData sends the same field as majorName.
                httpParams.put("schoolName", serchBean.getMajorName());
            }
            //平均成绩
            if (serchBean.getAverageMax() != 100 || serchBean.getAverageMin() != 60) {
                httpParams.put("averageMax", serchBean.getAverageMax());
                httpParams.put("averageMin", serchBean.getAverageMin());
            }

            //语言成绩
            if (serchBean.getLanguagesMin() != 50 || serchBean.getLanguagesMax() != 100) {
                httpParams.put("languagesMax", serchBean.getLanguagesMax());
                httpParams.put("languagesMin", serchBean.getLanguagesMin());
            }
            //入学考试
            if (serchBean.getExamMin() != 40 || serchBean.getExamMax() != 100) {
                httpParams.put("examMax", serchBean.getExamMax());
                httpParams.put("examMin", serchBean.getExamMin());
            }

            //国家
            if (!TextUtils.isEmpty(serchBean.getCountryNames())) {
                httpParams.put("countryNames", serchBean.getCountryNames());
            }
            //语言
            if (!TextUtils.isEmpty(serchBean.getLanguageS())) {
                httpParams.put("languageArray", serchBean.getLanguageS());
            }
            //专业
            if (!TextUtils.isEmpty(serchBean.getLxmajorIds())) {
                httpParams.put("lxmajorIds", serchBean.getLxmajorIds());
            }

        }
        // The token is put into the shared headers, but this request does not attach httpHeaders.
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getResLxSchoolList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * The same bean-driven filters as GetNewSchoolListData, but the bean's name goes out as
     * majorName and the target is the major list.
     */
    public void GetNewMajorListData(final int requesType, SerchBean serchBean, int pageNum, int sort, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        if (sort != 100) {
            httpParams.put("sort", sort);
        }

        if (serchBean != null) {

            //平均成绩
            if (serchBean.getAverageMax() != 100 || serchBean.getAverageMin() != 60) {
                httpParams.put("averageMax", serchBean.getAverageMax());
                httpParams.put("averageMin", serchBean.getAverageMin());
            }

            //语言成绩
            if (serchBean.getLanguagesMin() != 50 || serchBean.getLanguagesMax() != 100) {
                httpParams.put("languagesMax", serchBean.getLanguagesMax());
                httpParams.put("languagesMin", serchBean.getLanguagesMin());
            }
            //入学考试
            if (serchBean.getExamMin() != 40 || serchBean.getExamMax() != 100) {
                httpParams.put("examMax", serchBean.getExamMax());
                httpParams.put("examMin", serchBean.getExamMin());
            }

            //国家
            if (!TextUtils.isEmpty(serchBean.getCountryNames())) {
                httpParams.put("countryNames", serchBean.getCountryNames());
            }
            //语言
            if (!TextUtils.isEmpty(serchBean.getLanguageS())) {
                httpParams.put("languageArray", serchBean.getLanguageS());
            }
            //专业
            if (!TextUtils.isEmpty(serchBean.getLxmajorIds())) {
                httpParams.put("lxmajorIds", serchBean.getLxmajorIds());
            }
            //专业名称
            if (!TextUtils.isEmpty(serchBean.getMajorName())) {
                httpParams.put("majorName", serchBean.getMajorName());
            }
        }
        // Paging is added after the filters. Parameter order does not change the query's meaning.
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);
        httpHeaders.put("token", localDao.getUserToken());
        // Same path as SearchMajor and getNewMajorListData, which send the older or simpler filter
        // sets.
        OkGo.<String>get("https://www.study-portal.example/api/res/level/getMajorlevelsList")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Lighter major search. lxmajorId must be non-null because equals is called on it, and "1000"
     * means all majors.
     */
    public void getNewMajorListData(final int requesType, String countryName, String lxmajorId, String resMajorName, int sort, int pageNum, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();

        if (!TextUtils.isEmpty(countryName)) {
            httpParams.put("countryNames", countryName);
        }
        if (!lxmajorId.equals("1000")) {
            httpParams.put("lxmajorIds", lxmajorId);
        }
        // As in the other new list calls, sort 100 means unset and is omitted.
        if (sort != 100) {
            httpParams.put("sort", sort);
        }
        if (!TextUtils.isEmpty(resMajorName)) {
            httpParams.put("majorName", resMajorName);
        }

        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/level/getMajorlevelsList")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("XXX",response.body().toString());
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Majors within one school. Zero ids drop their filter, and sort 100 is omitted.
     */
    public void getNewSchoolDataMajorData(final int requesType, int pageNum, String schoolId, String resMajorName, long zhuanYeFangXiang, long collegeID, long degreeTypeId, int sort, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolIdm", schoolId);
        if (zhuanYeFangXiang != 0)
            httpParams.put("majorDirection", zhuanYeFangXiang);
        if (collegeID != 0)
            httpParams.put("collegeId", collegeID);
        if (degreeTypeId != 0)
            httpParams.put("levelId", degreeTypeId);
        if (sort != 100)
            httpParams.put("sort", sort);
        if (!TextUtils.isEmpty(resMajorName))
            httpParams.put("majorName", resMajorName);

        // The token is refreshed before paging is added and the request is built.
        httpHeaders.put("token", localDao.getUserToken());
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 10);
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getResMajors")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Subject fields for the home page. The reply is unpacked to "data", and the whole body is
     * logged first.
     */
    public void getHomeFieldData(final int requesType, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        OkGo.<String>get("https://www.study-portal.example/api/res/subject/getLxSubjectList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("HOMEDEmo",response.body().toString());
                        analysidata(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Subject ranking. schoolNumber is sent as pageNum, with pages of 15 and sort fixed at 2. A
     * school name narrows the list when non-empty.
     */
    public void getSubjectCountryRanking(final int requesType, int lxSubjectId, int schoolNumber, String schoolName, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("lxSubjectId", lxSubjectId);
        httpParams.put("pageNum", schoolNumber);
        httpParams.put("pageSize", 15);
        httpParams.put("sort", 2);
        if (!TextUtils.isEmpty(schoolName))
            httpParams.put("schoolName", schoolName);
        OkGo.<String>get("https://www.study-portal.example/api/res/subRanking/getSchoolSubRanking")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * All subject rankings for one school, forwarded raw.
     */
    public void getSchoolSubjectMoreData(final int requesType, String schoolId, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", schoolId);
        OkGo.<String>get("https://www.study-portal.example/api/res/subRanking/getSubjectsRanking")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * zhuTi 1 looks up questions by lxQuestionId. Any other value sends the same string as a plain
     * id.
     */
    public void getVisaEvaluatingOneData(final int requesType, String id, int zhuTi, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        if (zhuTi == 1) {
            httpParams.put("lxQuestionId", id);
        } else {
            httpParams.put("id", id);
        }
        OkGo.<String>get("https://www.study-portal.example/api/res/questionBank/getLxQuestionBank")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * json is sent unchanged as the body. A null string becomes the text "null" through
     * String.valueOf.
     */
    public void getTestResultsData(final int requesType, String json, final RequestManagerImpl requestManager) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(json));
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>post("https://www.study-portal.example/api/res/question/answerRecord")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Score history of the stored user.
     */
    public void getLxQuestionScoreList(final int requesType, int id, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", localDao.getUserID());
        // Page 1 with a page size of 10: the result screen reads the first row, the history shows the page.
        httpParams.put("pageNum", 1);
        httpParams.put("pageSize", 10);
        // 404 marks "no question filter", so every question's scores are listed. Any other id is
        // sent as lxQuestionId.
        if (id != 404)
            httpParams.put("lxQuestionId", id);

        OkGo.<String>get("https://www.study-portal.example/api/res/questionScore/getLxQuestionScoreList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Countries for the DIY picker. The reply is unpacked to its rows text by analysis.
     */
    public void getDiyCountryList(final int requesType, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        OkGo.<String>get("https://www.study-portal.example/api/res/country/getResCountryDiy")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysis(requesType, requestManager, response);
                    }
                });

    }
    /**
     * Account cancellation: a GET with only the refreshed token header.
     */
    public void getUserCancellation(final int requesType, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/customer/cancellation")
                .tag(this)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });

    }

    /**
     * Logs an event of the given type with attr1 2. Like getHomeVies, success only logs and the
     * listener hears only failures.
     */
    public void getAddLogs(final int requesType, int type, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("attr1", 2);
        httpParams.put("type", type);
        OkGo.<String>post("https://www.study-portal.example/api/res/addLogs/log")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("LLL", "成功");
                    }
                });

    }
    /**
     * One-click login. The argument is sent under the key "token" with attr2 2, and no header is
     * attached.
     */
    public void getOneClickLogin(final int requesType, String phoneNum, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("attr2", 2);
        httpParams.put("token", phoneNum);
        OkGo.<String>get("https://www.study-portal.example/api/res/customer/numberLogin")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });

    }

    /**
     * type 0 asks for product countries with type=1. Any other value asks for product types with
     * no parameters.
     */
    public void getProduceCountry(final int requesType, int type, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        String url ;
        if (type == 0){
            httpParams.put("type", 1);
            url="https://www.study-portal.example/api/res/product/getProduceCountry";
        }else {
            url="https://www.study-portal.example/api/res/product/getProduceType";
        }

        OkGo.<String>get(url)
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * attr1 carries the country and attr2 the type name. Both are skipped when empty, and a
     * salesVolume of 0 leaves the sort unset.
     */
    public void getProductList(final int requesType, String countryName, String typeName,int salesVolume, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(countryName)) {
            httpParams.put("attr1", countryName);
        }
        if (!TextUtils.isEmpty(typeName)) {
            httpParams.put("attr2", typeName);
        }
        if (salesVolume!=0){
            httpParams.put("sort", salesVolume);
        }

        httpParams.put("attr5", "app");
        OkGo.<String>get("https://www.study-portal.example/api/res/procuct/getProductList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Unbinds WeChat from the account whose phone number is given, authorised by the refreshed
     * token.
     */
    public void getWxUnBond(final int requesType, String phoneNum, final RequestManagerImpl requestManager) {
       httpHeaders.put("token", localDao.getUserToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobilePhone", phoneNum);
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/unBoundWx")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Changes the password by sending the old and new values in JSON, with the token header set
     * first.
     */
    public void setChangePassword(final int requesType, String phoneNum, String password, String newPassword, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobilePhoe", phoneNum);
            jsonObject.put("password", password);
            jsonObject.put("newpassword", newPassword);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<String>post("https://www.study-portal.example/api/res/customer/updatePassword")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /**
     * Order counts for the badge. The stored user id is sent as userCode.
     */
    public void getUserOrderNum(final int requesType, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("userCode",localDao.getUserID());
        OkGo.<String>get("https://www.study-portal.example/api/res/order/getResOrderCount")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Unread notice count, identified only by the token.
     */
    public void getMessageNum(final int requesType, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        OkGo.<String>get("https://www.study-portal.example/api/res/notice/getNoticeCount")
                .tag(this)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /**
     * Country dictionary. No token is put, but the shared headers are attached as they stand.
     */
    public void getInterestedCountriesData(final int requesType, final RequestManagerImpl requestManager) {
        OkGo.<String>get("https://www.study-portal.example/api/res/country/getDictConutry")
                .tag(this)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Applet school list. Empty country or name is skipped, pages are 20, and sort is always sent.
     */
    public void getNewSchoolListData(final int requesType, int pageNume, String msg, String country, int sort, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(country))
            httpParams.put("countryNames", country);
        if (!TextUtils.isEmpty(msg))
            httpParams.put("schoolName", msg);
        httpParams.put("pageNum", pageNume);
        httpParams.put("pageSize", 20);
        httpParams.put("sort", sort);
        OkGo.<String>get("https://www.study-portal.example/api/res/school/getAppletSchoolList")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * School search with pages of 15. searchValue is sent even when empty, and no token is
     * attached.
     */
    public void getSearchSchoolListData(final int requesType, int pageNume, String msg, final RequestManagerImpl requestManager) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNume);
        httpParams.put("pageSize", 15);
        httpParams.put("searchValue",msg);
        OkGo.<String>get("https://www.study-portal.example/api/res/search/school")
                .tag(this)
                .params(httpParams)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Major search with pages of 10 and the token. The search calls differ only in path and page
     * settings.
     */
    public void getSearchMajorListData(final int requesType, int pageNume, String msg, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNume);
        httpParams.put("pageSize", 10);
        httpParams.put("searchValue",msg);
        OkGo.<String>get("https://www.study-portal.example/api/res/search/major")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Product search, same shape as the major search.
     */
    public void getSearchVisaListData(final int requesType, int pageNume, String msg, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNume);
        httpParams.put("pageSize", 10);
        httpParams.put("searchValue",msg);
        OkGo.<String>get("https://www.study-portal.example/api/res/search/product")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }


    /**
     * Always page 1 of 10, so only the first batch of other matching products is fetched.
     */
    public void getSearchOtherVisaListData(final int requesType, String msg, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", 1);
        httpParams.put("pageSize", 10);
        httpParams.put("searchValue",msg);
        OkGo.<String>get("https://www.study-portal.example/api/res/search/otherProduct")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Case search with pages of 10 and the token.
     */
    public void getSearchFlashListData(final int requesType, int pageNume, String msg, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNume);
        httpParams.put("pageSize", 10);
        httpParams.put("searchValue",msg);
        OkGo.<String>get("https://www.study-portal.example/api/res/search/flash")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Ranking data for one school.
     */
    public void getSchoolRankingData(final int requesType, String id, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("schoolId", id);
        OkGo.<String>get("https://www.study-portal.example/api/res/school/topData")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }
    /**
     * GPA calculator input, posted as JSON text the caller prepares, with the token refreshed
     * first.
     */
    public void getGPACalculatorData(final int requesType, String json, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), String.valueOf(json));
        OkGo.<String>post("https://www.study-portal.example/api/res/gpa/calculator")
                .tag(this)
                .upRequestBody(requestBody)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * Maps the arguments onto the server's names: addressId as fieldName, gpa as score, majorId as
     * suitability and num as pageNum, with pages of 15.
     */
    public void getMatchingSchoolResultsData(final int requesType, String addressId, double gpa, int majorId, int num, final RequestManagerImpl requestManager) {
        httpHeaders.put("token", localDao.getUserToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("fieldName", addressId);
        httpParams.put("score", gpa);
        httpParams.put("suitability", majorId);
        httpParams.put("pageNum", num);
        httpParams.put("pageSize", 15);
        OkGo.<String>get("https://www.study-portal.example/api/res/gps/matchingSchool")
                .tag(this)
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new FailReportingCallback(requesType, requestManager) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        analysisuser(requesType, requestManager, response);
                    }
                });
    }

    /**
     * ---------------解析代码--------------------
     */


    private void analysis(int requesType, RequestManagerImpl requestManager, Response<String> response) {
        // Catches every exception from parsing and from the listener's own onSuccess, so a
        // listener that throws also receives onFail afterwards.
        try {
            // A null or empty body is reported as a failure before any JSON parsing.
            if (TextUtils.isEmpty(response.body())) {
                requestManager.onFail(new NetBaseStatus("暂无数据"), requesType);
            } else {
                JSONObject object = new JSONObject(response.body().toString());
                int code = object.getInt("code");
                String msg = object.getString("msg");
                // rows is read before code is checked, so a failure reply without rows throws here
                // and ends in the generic message. For example, {"code":500,"msg":"m"} gives
                // onFail with 暂无数据, not "m".
                String rows = object.getString("rows");
                // With {"code":200,"msg":"ok","rows":[{"id":1}]}, Android's getString renders the
                // array as its JSON text, so onSuccess receives [{"id":1}].
                if (code == 200) {
                    requestManager.onSuccess(rows, requesType);
                } else {
                    requestManager.onFail(new NetBaseStatus(msg), requesType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON, a missing code, msg or rows, or a non-numeric code all end here with
            // the same generic status.
            requestManager.onFail(new NetBaseStatus("暂无数据"), requesType);
        }
    }

    /**
     * Same scheme as analysis, but it forwards the "data" field and uses its own fallback message.
     */
    private void analysidata(int requesType, RequestManagerImpl requestManager, Response<String> response) {
        try {
            if (TextUtils.isEmpty(response.body())) {
                requestManager.onFail(new NetBaseStatus("数据异常"), requesType);
            } else {
                JSONObject object = new JSONObject(response.body().toString());
                int code = object.getInt("code");
                String msg = object.getString("msg");
                // data must be present even on failure replies. Otherwise the catch turns a server
                // error into the generic message.
                String data = object.getString("data");
                if (code == 200) {

                    requestManager.onSuccess(data, requesType);

                } else {
                    requestManager.onFail(new NetBaseStatus(msg), requesType);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestManager.onFail(new NetBaseStatus("数据异常"), requesType);
        }
    }
    /**
     * Passes the raw body through untouched, so code and msg checking falls to each listener.
     */
    private void analysisuser(int requesType, RequestManagerImpl requestManager, Response<String> response) {
        try {
            if (TextUtils.isEmpty(response.body())) {
                requestManager.onFail(new NetBaseStatus("数据异常"), requesType);
            } else {

                // Only emptiness is checked, so a body reporting a server error still arrives as
                // onSuccess.
                requestManager.onSuccess(response.body(), requesType);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only if the listener's onSuccess throws, since no parsing happens here.
            requestManager.onFail(new NetBaseStatus("数据异常"), requesType);
        }
    }


    /** A request's callback that tells its listener, as onFail, that the request failed (no network, an HTTP error). */
    private abstract static class FailReportingCallback extends StringCallback {
        /**
         * Kept so that onError can report which request failed. Each subclass's onSuccess reads
         * the same values from its enclosing method.
         */
        private final int requesType;
        private final RequestManagerImpl requestManager;

        /**
         * The class is abstract and defines no onSuccess, so every use must supply one. The
         * constructor only stores the pair for onError.
         */
        FailReportingCallback(int requesType, RequestManagerImpl requestManager) {
            this.requesType = requesType;
            this.requestManager = requestManager;
        }

        @Override
        public void onError(Response<String> response) {
            // super runs OkGo's default error handling first. Then the listener gets one fixed
            // network-error status, whatever the HTTP code or exception was.
            super.onError(response);
            requestManager.onFail(new NetBaseStatus("网络出错"), requesType);
        }
    }
}
