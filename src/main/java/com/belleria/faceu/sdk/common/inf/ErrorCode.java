package com.belleria.faceu.sdk.common.inf;

/**
 * Result codes reported to the client through ZQEngineCallback.
 */
public enum ErrorCode {
    SUCCESS(0, "成功", "success"),
    USER_CANCEL(1, "用户取消", "user cancelled"),
    CAMERA_ERROR(2, "相机打开失败", "camera could not be opened"),
    USER_TIMEOUT(3, "操作超时", "user timeout"),
    USER_COUNTOUT(4, "错误次数过多", "too many failed actions"),
    NET_ERROR(5, "网络异常", "network error"),
    OCR_FAIL(6, "身份证识别失败", "id card recognition failed"),
    LIVENESS_FAIL(7, "活体检测失败", "liveness check failed"),
    PRO_ERROR(99, "未知异常", "unknown error");

    private final int code;
    private final String errorDesp;
    private final String errorDetail;

    ErrorCode(int code, String errorDesp, String errorDetail) {
        this.code = code;
        this.errorDesp = errorDesp;
        this.errorDetail = errorDetail;
    }

    public int getCode() {
        return code;
    }

    public String getErrorDesp() {
        return errorDesp;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
