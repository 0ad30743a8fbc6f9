/*
 * Splits the raw result map into two values: resultStatus is copied as is, and resultCode is the
 * text after the last result_code= pair in result, since later pairs overwrite earlier ones.
 */
package com.synoria.hcx.bean;

import android.text.TextUtils;

import java.util.Map;

/** Reads the result map of an Alipay auth call; result_code is taken from its "&"-joined result text. */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Empty or missing result text leaves resultCode null, while resultStatus is still set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                // For example, a=b&result_code="200" with removeBrackets gives 200; the length
                // check stops a lone quote character from being cut to an invalid range.
                if (removeBrackets && resultCode.length() > 1 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
