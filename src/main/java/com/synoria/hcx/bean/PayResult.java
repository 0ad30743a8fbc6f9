/*
 * Copies two entries of a result map into strings, which the getters then return unchanged.
 */
package com.synoria.hcx.bean;

import java.util.Map;

/** Reads the result map returned by the Alipay SDK's PayTask.payV2. */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, so getResultStatus then returns
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
