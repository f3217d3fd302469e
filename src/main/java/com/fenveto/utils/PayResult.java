package com.fenveto.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's answer to PayTask.pay, "resultStatus={9000};result={...};memo={...}", split into its
 * three values (without the braces). A value ends at the first "}" that is followed by ";" or
 * the end of the answer. A missing part, or a null answer, leaves that value "".
 */
public class PayResult {
    private static final Pattern PART = Pattern.compile("(resultStatus|result|memo)=\\{(.*?)\\}(?=;|$)", Pattern.DOTALL);

    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher m = PART.matcher(rawResult);
        while (m.find()) {
            String key = m.group(1);
            if ("resultStatus".equals(key)) {
                resultStatus = m.group(2);
            } else if ("result".equals(key)) {
                result = m.group(2);
            } else {
                memo = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
