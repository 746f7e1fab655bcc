package org.lanraro.sdk.common;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    /**
     * Filled from the JSON field "ResultCode"; callers treat 0 as success.
     */
    @SerializedName("ResultCode")
    public int code;
}
