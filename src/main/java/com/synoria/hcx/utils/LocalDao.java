/*
 * Keeps app settings, filter ranges, user identity and cached strings in one private
 * SharedPreferences file named after this class's simple name. getInstance builds the object once
 * from the first Context it receives and returns that same object afterwards. Each typed getter
 * and setter pair maps to one key constant and calls the generic saveX/getX helpers at the bottom.
 * Those helpers share one editor and commit every write at once. Getters return the default they
 * pass in whenever a key was never written or has been removed.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

// 管理应用程序本地数据存储信息
public class LocalDao {

    /**
     * Created once in the constructor and reused for every write; each helper chains a single put
     * or remove with commit, so no change stays pending between calls.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Shared object handed out by getInstance; it stays null until the first call.
     */
    private static LocalDao localDao;
    private String mTAG = LocalDao.class.getSimpleName();

    /**
     * Backing store for all reads; it is opened in private mode under a fixed file name.
     */
    private SharedPreferences mPreferences;

    /**
     * Preference key names; a getter and its setter must use the same constant, and changing a
     * string leaves any value already stored under the old name unreachable.
     */
    public static String KEY_IS_FIRST = "key_is_first";
    public static String KEY_IS_PRIVACY = "key_is_privacy";
    public static String KEY_IS_KEFU = "key_is_kefu";
    public static String KEY_MOBILEPHONE = "mobile_phone";
    public static String KEY_QUANXIAN = "key_is_quanxian";

    public static String KEY_RECORD = "key_record";
    public static String KEY_USERID = "user_id";
    public static String KEY_Token = "token";
    public static String KEY_USERNAME = "user_name";
    public static String Key_HomeSearch = "home_search";
    public static String KEY_USER_CACHE = "key_user_cache";
    public static String Key_Order_Type = "order_type";

    public static String Key_Currency_Symbol = "CurrencySymbolData";

    public static String Key_Rqhelp = "user_help";

    public static String Key_Message_List = "Key_Message_List";
    public static String Key_Message_Number = "Key_Message_Number";

    public static String Key_InterestedCountries = "Key_interested_countries";
    public static String Key_InterestedData = "Key_interested_data";
    public static String key_SchoolSort = "key_SchoolSort";
    public static String Key_FistInterested = "key_Fister_Interested";
    
    public static String KEY_COUNTRY = "shaixuan_country";
    public static String KEY_STUDY = "Key_Study";
    public static String KEY_NEWS_HISTORY = "Key_Book_History";
    public static String KEY_VIDEO = "key_search";
    public static String Key_COUNTRYID = "shaixuan_country_id";
    public static String Key_XUEWEI = "shaixuan_xuewei";

    public static String Key_TF_MIN = "tf_min";
    public static String Key_TF_MAX = "tf_max";
    public static String Key_YS_MIN = "ys_min";
    public static String Key_YS_MAX = "ys_max";
    public static String Key_B_PJF_MIN = "pjf_b_min";
    public static String Key_B_PJF_MAX = "pjf_b_max";
    public static String Key_PJF_MINa = "pjf_min";
    public static String Key_PJF_MAX = "pjf_max";
    public static String Key_FENZHI = "fenzhi";


    /**
     * Because the file name is fixed, an object built here reads and writes the same data as the
     * one returned by getInstance.
     */
    public LocalDao(Context context) {
        mPreferences = context.getSharedPreferences(LocalDao.class.getSimpleName(), Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * Creates the shared object lazily on the first call; later calls ignore their context
     * argument and return the stored object.
     */
    public static LocalDao getInstance(Context context) {
        if (localDao == null) {
            localDao = new LocalDao(context);
        }
        return localDao;
    }

    /**
     * 判断是否是第一次进入
     */
    public boolean getIsFirst() {
        // Stays false until setIsFirst stores true; in this class only remove(KEY_IS_FIRST) can
        // clear it again.
        return getBoo(KEY_IS_FIRST, false);
    }

    /**
     * Always stores true and returns commit's result, which is false when the write did not reach
     * storage.
     */
    public boolean setIsFirst() {
        return saveBoo(KEY_IS_FIRST, true);
    }


    /**
     * 判断是否是第一次进入Message
     */
    public boolean getMessaheList() {
        // Same one-time flag pattern as getIsFirst, applied to the message list key.
        return getBoo(Key_Message_List, false);
    }

    public boolean setMessageList() {
        return saveBoo(Key_Message_List, true);
    }

    /**
     * 判断是否第一次同意隐私
     */
    public boolean getIsPrivacy() {
        return getBoo(KEY_IS_PRIVACY, false);
    }

    public boolean setIsPrivacy() {
        return saveBoo(KEY_IS_PRIVACY, true);
    }

    public boolean getIsQuanXian() {
        return getBoo(KEY_QUANXIAN, false);
    }

    public boolean setIsQuanXian() {
        return saveBoo(KEY_QUANXIAN, true);
    }

    public boolean getIsKeFu() {
        return getBoo(KEY_IS_KEFU, false);
    }

    public boolean setIsKeFu() {
        return saveBoo(KEY_IS_KEFU, true);
    }

    public String getRecord() {
        return getString(KEY_RECORD, null);
    }

    public String getBookSearch() {
        return getString(KEY_NEWS_HISTORY, null);
    }

    /**
     * Writes KEY_VIDEO, the same key that saveVideoRecord uses, so getVideoRecord returns
     * whichever of the two wrote last.
     */
    public void saveRecord(String record) {
        saveString(KEY_VIDEO, record);
    }
    public String getVideoRecord() {
        return getString(KEY_VIDEO, null);
    }

    public void savaCountry(String country) {
        saveString(KEY_COUNTRY, country);
    }

    public void savaCountryID(int countryID) {
        saveInt(Key_COUNTRYID, countryID);
    }

    public int getSaveCountryId() {
        // Returns -1 when no country id was ever saved.
        return getInt(Key_COUNTRYID, -1);
    }

    public String getSavaCountry() {
        // Returns an empty string rather than null when nothing was saved, unlike most string
        // getters here.
        return getString(KEY_COUNTRY, "");
    }

    public void savaXueWei(int xueWei) {
        saveInt(Key_XUEWEI, xueWei);
    }

    public int getSavaXueWei() {
        return getInt(Key_XUEWEI, -1);
    }

    public void savaTFMin(int tfMin) {
        saveInt(Key_TF_MIN, tfMin);
    }

    /**
     * When unset, the range pairs fall back to fixed bounds: TF 0 to 120, YS 0 to 9, B_PJF 0 to
     * 100, PJF 0 to 4. Each min and max is stored under its own key, and nothing here checks that
     * min is at most max.
     */
    public int getSavaTFMin() {
        return getInt(Key_TF_MIN, 0);
    }

    public void savaTFMAX(int tfMax) {
        saveInt(Key_TF_MAX, tfMax);
    }

    public int getSavaTFMax() {
        return getInt(Key_TF_MAX, 120);
    }

    /**
     * The YS and PJF bounds are stored as floats. SharedPreferences keeps the stored type, so
     * reading these keys with getInt would throw ClassCastException.
     */
    public void savaYSMin(float ysMin) {
        saveFloat(Key_YS_MIN, ysMin);
    }

    public float getSavaYSMin() {
        return getFloat(Key_YS_MIN, 0f);
    }

    public void savaYSMAX(float ysMax) {
        saveFloat(Key_YS_MAX, ysMax);
    }

    public float getSavaYSMax() {
        return getFloat(Key_YS_MAX, 9);
    }

    public void savaBPJFMin(int pjfMin) {
        saveInt(Key_B_PJF_MIN, pjfMin);
    }

    public int getSavaBPJFMin() {
        return getInt(Key_B_PJF_MIN, 0);
    }

    public void savaBPJFMax(int pjfMax) {
        saveInt(Key_B_PJF_MAX, pjfMax);
    }

    public int getSavaBPJFMax() {
        return getInt(Key_B_PJF_MAX, 100);
    }

    public void savaPJFMin(float pjfMin) {
        saveFloat(Key_PJF_MINa, pjfMin);
    }

    public float getSavaPJFMin() {
        return getFloat(Key_PJF_MINa, 0f);
    }

    public void savaPJFMax(float pjfMax) {
        saveFloat(Key_PJF_MAX, pjfMax);
    }

    public float getSavaPJFMax() {
        return getFloat(Key_PJF_MAX, 4);
    }

    public void saveFenZhi(boolean isFen) {
        saveBoo(Key_FENZHI, isFen);
    }

    public boolean getSavaFenZhi() {
        // Defaults to true, so an unset FENZHI reads as on.
        return getBoo(Key_FENZHI, true);
    }

    public void saveSearchType(int type) {
        saveInt(Key_HomeSearch, type);
    }

    public int getSavaHomeType() {
        return getInt(Key_HomeSearch, 0);
    }

    public void savaUserHelp(String json) {
        saveString(Key_Rqhelp, json);
    }

    public String getUserHelp() {
        return getString(Key_Rqhelp, "");
    }

    public void putUserID(String id) {
        saveString(KEY_USERID, id);
    }

    public String getUserID() {
        // Returns null when no id was saved; isUerLogin treats that as logged out.
        return getString(KEY_USERID, null);
    }

    public void putUserName(String name) {
        saveString(KEY_USERNAME, name);
    }

    public String getUserName() {
        return getString(KEY_USERNAME, null);
    }

    public void putUserToken(String token) {
        saveString(KEY_Token, token);
    }

    public String getUserToken() {
        return getString(KEY_Token, null);
    }

    public void setOrderType(String json) {
        saveString(Key_Order_Type, json);
    }

    public String getOrderType() {
        return getString(Key_Order_Type, null);
    }

    public void setCurrencySymbolData(String data) {
        saveString(Key_Currency_Symbol, data);
    }

    public String getCurrencySymbolData() {
        return getString(Key_Currency_Symbol, null);
    }

    public void putUserPhone(String phone) {
        saveString(KEY_MOBILEPHONE, phone);
    }

    public String getUserPhone() {
        return getString(KEY_MOBILEPHONE, null);
    }

    /**
     * Writes KEY_NEWS_HISTORY, the key that getBookSearch reads back.
     */
    public void BookRecord(String record) {
        saveString(KEY_NEWS_HISTORY, record);
    }

    public void saveVideoRecord(String videoRecord) {
        saveString(KEY_VIDEO, videoRecord);
    }

    public void saveMessageNumber(int num) {
        // The count defaults to 0 through getMessageNum until a value is saved.
        saveInt(Key_Message_Number, num);
    }

    public int getMessageNum() {
        return getInt(Key_Message_Number, 0);
    }

    public void saveInterestedCountriesData(String data) {
        saveString(Key_InterestedCountries, data);
    }

    public String getInterestedCountriesData() {
        return getString(Key_InterestedCountries, null);
    }

    public void saveInterestedData(String data) {
        saveString(Key_InterestedData, data);
    }

    public String getInterestedData() {
        return getString(Key_InterestedData, null);
    }

    public void saveFisterInterestedData(String bean) {
        saveString(Key_FistInterested, bean);
    }

    public String getFisterInterestedData() {
        return getString(Key_FistInterested, null);
    }

    public void saveSortData(int sort) {
        saveInt(key_SchoolSort, sort);
    }

    public int getSortData() {
        return getInt(key_SchoolSort, 0);
    }

    //调用底层存数据
    public void saveString(String key, String value) {
        // commit writes to disk synchronously on the calling thread; its boolean result is dropped
        // here, while saveBoo and remove return it.
        mEditor.putString(key, value).commit();
    }

    //获取底层数据
    public String getString(String key, String defaultValue) {
        // Throws ClassCastException if the key currently holds a value that is not a string.
        return mPreferences.getString(key, defaultValue);
    }

    //调用底层存数据
    public void saveInt(String key, int value) {
        mEditor.putInt(key, value).commit();
    }

    //获取底层数据
    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void saveFloat(String key, float value) {
        mEditor.putFloat(key, value).commit();
    }

    public float getFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }


    /**
     * 数据存入sharedperference
     */
    public boolean saveBoo(String key, boolean value) {
        // Returns true only if the new value was written to persistent storage.
        return mEditor
                .putBoolean(key, value)
                .commit();
    }

    public boolean getBoo(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 删除sharedperference中存入的数据
     */
    public boolean remove(String key) {
        // After the removal, reads of this key get the caller's default again; removing a key that
        // is absent still commits.
        return mEditor.remove(key).commit();
    }

    public boolean isUerLogin() {
        // TextUtils.isEmpty treats null and "" alike, so this returns true only when both the id
        // and the token are non-empty. For example, id "42" with a null token gives false.
        if (TextUtils.isEmpty(getUserID()) || TextUtils.isEmpty(getUserToken())) {
            return false;
        } else
            return true;
    }


}
