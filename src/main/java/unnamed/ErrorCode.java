/*
 * Each constant pairs a numeric code with a message and builds one ApiError from them when the
 * enum loads, so every use of a constant shares that same ApiError object; ErrorMessages can swap
 * in a server-supplied text by the code.
 */
package unnamed;

/**
 * Every error the app knows: client-side failures (1xxx), HTTP statuses, ad-rule refusals (11xx)
 * and the business codes of the server's {code, message, data} replies (2xxx).
 */
public enum ErrorCode {
    REQUEST_FAILURE(1001, "网络请求失败"),
    REQUEST_PARAMS_ERROR(1002, "请求参数错误"),
    DATA_PARSE_FAILURE(1003, "数据解析失败"),
    DECRYPTION_FAILED(1004, "数据解密失败"),
    ENCRYPTION_FAILED(1005, "数据加密失败"),
    NETWORK_UNAVAILABLE(1006, "网络不可用"),
    NOT_CONFIG_CORE_SERVER(1007, "未配置服务器"),
    NOT_CONFIG(1008, "未获取到配置"),
    NULL_BODY(1009, "响应内容为空"),
    NULL_BODY_STRING(1010, "响应内容读取失败"),
    ERROR_NOT_CONTENT(1011, "错误信息为空"),
    SYSTEM_ERROR(1012, "系统错误"),
    SERVICE_ERROR_HTML(1013, "服务异常"),
    NOT_CONFIG_EVENT_SERVER(1014, "未配置事件服务器"),
    NOT_CONFIG_REWARD(1015, "未配置奖励"),
    PARAMS_NULL_CONTEXT(1016, "Context为空"),
    PARAMS_NULL_AD_UNIT_ID(1017, "广告位ID为空"),
    CONTEXT_NOT_ACTIVITY(1018, "Context不是Activity"),
    RUNTIME_NOT_UNSAFE(1019, "运行环境不安全"),
    /**
     * Codes 1101 to 1108 are the ad-rule refusals and ad load failures.
     */
    AD_ERROR_NOT_ENABLED(1101, "广告未开启"),
    AD_ERROR_USER_DISABLED_AD(1102, "广告已关闭"),
    AD_ERROR_USER_DISABLED_AD_TODAY(1103, "今日广告已关闭"),
    AD_ERROR_SDK_NOT_INIT(1104, "广告SDK未初始化"),
    AD_ERROR_LOAD_FAILURE(1105, "广告加载失败"),
    AD_ERROR_NOT_AD(1106, "暂无广告"),
    AD_ERROR_SELF_TYPE_NOT_ENABLED(1107, "该类型广告未开启"),
    AD_ERROR_REWARDED_VIDEO_VERIFY_FAILURE(1108, "激励视频校验失败"),
    /**
     * These constants reuse the HTTP status numbers themselves (401, 500 to 505) rather than a
     * 1xxx or 2xxx code.
     */
    UNAUTHORIZED(401, "未授权"),
    SERVICE_ERROR_500(500, "服务器错误(500)"),
    SERVICE_ERROR_501(501, "服务器错误(501)"),
    SERVICE_ERROR_502(502, "服务器错误(502)"),
    SERVICE_ERROR_503(503, "服务器错误(503)"),
    SERVICE_ERROR_504(504, "服务器错误(504)"),
    SERVICE_ERROR_505(505, "服务器错误(505)"),
    /**
     * Codes from 2001 up are the business codes carried in the server reply's code field; the 21xx
     * ones report database failures.
     */
    ILLEGAL_REQUEST(2001, "非法请求"),
    DEVICE_BAN(2002, "设备已被禁用"),
    USER_LOG_OUT(2003, "用户已注销"),
    EXISTS_BIND_ALIPAY(2004, "支付宝已绑定"),
    EXISTS_BIND_WECHAT(2005, "微信已绑定"),
    SYSTEM_TIMESTAMP_ERROR(2006, "系统时间被修改"),
    REQUEST_INVALID(2007, "请求无效"),
    NOT_EXISTS_UUID(2008, "UUID不存在"),
    AMOUNT_ERROR(2009, "金额错误"),
    AD_TIMES_UPPER_LIMIT(2010, "广告次数已达上限"),
    REWARD_STATUS_GET_FAILURE(2011, "奖励状态获取失败"),
    DB_ERROR(2101, "数据库错误"),
    DB_INSERT_ERROR(2102, "数据库写入错误"),
    DB_UPDATE_ERROR(2103, "数据库更新错误"),
    DB_DELETE_ERROR(2104, "数据库删除错误"),
    DB_DGRAPH_ERRPR(2105, "图数据库错误");

    public final int code;
    public final ApiError error;

    /**
     * The message is kept only inside the ApiError, while the code is held both here and in the
     * ApiError.
     */
    ErrorCode(int code, String message) {
        this.code = code;
        this.error = new ApiError(message, code);
    }
}
