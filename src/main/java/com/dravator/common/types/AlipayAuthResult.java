/*
 * The constructor does all the work: it copies resultStatus, result and memo from the map, then
 * splits result on '&' and each pair at its first '=', keeping five known keys. The getters only
 * read the stored fields, which stay null for anything absent.
 */
package com.dravator.common.types;

import java.util.Map;

/**
 * What AuthTask.authV2 returns, taken apart: resultStatus and memo, and from "result" (pairs like
 * success=true&amp;result_code=200&amp;auth_code=...&amp;user_id=...) the auth code, result code, user id,
 * target id and open id.
 */
public class AlipayAuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;
    private String targetId;

    /**
     * @param removeBrackets values in "result" may be wrapped in double quotes; true strips them.
     */
    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        // Splitting at the first '=' keeps any later '=' inside the value, and a pair with no '='
        // is skipped. With removeBrackets true, result_code=200&auth_code="abc" gives resultCode
        // 200 and authCode abc, and unknown keys are ignored.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote as it is: a value of just one double quote both
            // starts and ends with that quote, but has length 1.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (key) {
                case "result_code": resultCode = value; break;
                case "auth_code": authCode = value; break;
                case "alipay_open_id": alipayOpenId = value; break;
                case "user_id": userId = value; break;
                case "target_id": targetId = value; break;
                default: break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTargetId() {
        return targetId;
    }
}
