/*
 * Request codes as int constants numbered in sequence from 5001 to 5027. A presenter can tell one
 * request's response from another by its code, so every value must differ from the others and from
 * the presenters' literal codes. A new code should continue the sequence instead of reusing a
 * number.
 */
package com.synoria.hcx.utils;

/**
 * Request codes handed to HttpsHelp and back to the presenters. They lie apart from the literal
 * codes (100-3001, 10001) the same presenters use.
 */
public class HttpNumBerType {
    public static final int ChangePassWord = 5001;
    public static final int GPAMatchingResultsData = 5002;
    public static final int GPAgData = 5003;
    public static final int GetDiyCountryList = 5004;
    public static final int GetLxQuestionScoreList = 5005;
    public static final int GetONECLICKLOGIN = 5006;
    public static final int GetProduceCountry = 5007;
    public static final int GetProductHostList = 5008;
    public static final int GetProductList = 5009;
    public static final int GetUserCancellation = 5010;
    public static final int GetUserLiuLanNum = 5011;
    public static final int GetWxUndond = 5012;
    public static final int Home_Field = 5013;
    public static final int InterestedCountries = 5014;
    public static final int MessageNumber = 5015;
    public static final int NewSchoolListData = 5016;
    public static final int SchoolRankingData = 5017;
    public static final int School_Subject_More = 5018;
    public static final int SearchFlashListData = 5019;
    public static final int SearchMajorListData = 5020;
    public static final int SearchOtherVisaListData = 5021;
    public static final int SearchSchoolListData = 5022;
    public static final int SearchVisaListData = 5023;
    public static final int Subject_Country_Ranking = 5024;
    public static final int TextResults = 5025;
    public static final int UserOrderNumber = 5026;
    public static final int Visa_Evaluating_One = 5027;
}
