package com.belleria.faceu.sdk.common.api;

/**
 * error_code values of the face-check service; the first three are set by the SDK itself when no
 * usable reply arrives.
 */
public enum ApiErrorCode {
    NET_ERROR("-1", "网络异常"),
    SERVER_EXCEPTION("-2", "服务异常"),
    PARAM_ERROR("-3", "请求参数错误"),
    SIGNATURE_ERROR("1001", "签名错误"),
    EXPIRED_ORDER_ID("1004", "订单已过期");

    private final String code;
    private final String message;

    ApiErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
