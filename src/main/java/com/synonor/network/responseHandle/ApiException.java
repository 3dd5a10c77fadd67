/*
 * Turns a failure from a Retrofit/OkHttp call into one exception type that carries a numeric code,
 * a user-facing message and a technical message. fromThrowable walks the cause chain, then tests
 * the result against HTTP, network, null-pointer, SSL, cast, parse and illegal-state types in a
 * fixed order, and the first match picks the code and texts. Anything unmatched falls back to the
 * "other" code. For HTTP errors the code is the HTTP status itself, and a non-empty message from
 * the server's error body takes precedence.
 */
package com.synonor.network.responseHandle;

import app.util.JsonUtils;
import app.util.StringUtils;

import ba.DataParseException;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 通信框架异常处理
 */
public class ApiException extends Exception {

    /**
     * Text meant for the user; fromThrowable overwrites it per case, and it is null in the
     * illegal-state case when the cause has no message.
     */
    public String errorUserMsg;
    /**
     * Technical text returned by getMessage; with a cause it starts as the cause's own message,
     * which may be null.
     */
    public String errorMessage;
    public int errorCode; // 1000: 其他错误， 1001 连接err， 1002: 空指针,

    public ApiException() {
        errorUserMsg = "获取数据失败";
        errorMessage = "get data fail";
    }

    public ApiException(int errorCode) {
        this.errorCode = errorCode;
        errorUserMsg = "获取数据失败";
        errorMessage = "get data fail";
    }

    /**
     * The throwable must be non-null, since its message is read at once; it is also kept as the
     * cause.
     */
    public ApiException(Throwable throwable, int errorCode) {
        super(throwable);
        this.errorCode = errorCode;
        errorUserMsg = "获取数据失败";
        errorMessage = throwable.getMessage();
    }

    /**
     * 此处细分错误，返回用户错误信息或处理代码
     *
     * @param e 错误原因
     * @return 返回处理后的异常信息
     */
    public static ApiException fromThrowable(Throwable e) {
        // The root cause is classified, e.g. A caused by B caused by C is classified as C, except
        // that unwrapping stops at a JSON parse exception. An exception with no cause is
        // classified as itself.
        Throwable throwable = e;
        // Stopping at JsonParseException also covers its subclass JsonSyntaxException, so Gson
        // errors reach the parse branch instead of being classified by what they wrap; e must not
        // be null.
        while (throwable.getCause() != null && !(throwable instanceof JsonParseException)) {
            throwable = throwable.getCause();
        }
        if (throwable instanceof HttpException) {//服务器状态码异常
            HttpException httpException = (HttpException) throwable;
            String errorMsg = null;
            try {
                // Any failure reading or parsing the error body, such as a missing body or JSON
                // that is not a BaseResponse, is only printed and leaves errorMsg null.
                errorMsg = JsonUtils.fromJson(httpException.response().errorBody().string(), BaseResponse.class).getMsg();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // errorCode is the raw HTTP status, not a 1000-range code; e.g. a 500 whose body
            // parses to a non-empty msg ends with code 500 and that msg as errorUserMsg, otherwise
            // the default text stays.
            ApiException apiException = new ApiException(throwable, httpException.code());
            if (httpException.code() != 401 && httpException.code() != 403) {
                apiException.errorUserMsg = "获取数据失败";
            }
            if (!StringUtils.isEmpty(errorMsg)) {
                apiException.errorUserMsg = errorMsg;
            }
            return apiException;
        } else if (throwable instanceof SocketTimeoutException) {//连接超时
            // Timeouts and connection failures share code 1001 and errorMessage and differ only in
            // the user text.
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_HTTP_CONNECT_ERROR);
            apiException.errorUserMsg = "网络连接超时，请检查您的网络状态，稍后重试！";
            apiException.errorMessage = "网络连接异常，请检查您的网络状态，稍后重试！";
            return apiException;
        } else if (throwable instanceof ConnectException) {
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_HTTP_CONNECT_ERROR);
            apiException.errorUserMsg = "网络连接异常，请检查您的网络状态，稍后重试！";
            apiException.errorMessage = "网络连接异常，请检查您的网络状态，稍后重试！";
            return apiException;
        } else if (throwable instanceof ConnectTimeoutException) {
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_HTTP_CONNECT_ERROR);
            apiException.errorUserMsg = "网络连接超时，请检查您的网络状态，稍后重试！";
            apiException.errorMessage = "网络连接异常，请检查您的网络状态，稍后重试！";
            return apiException;
        } else if (throwable instanceof UnknownHostException) {
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_HTTP_CONNECT_ERROR);
            apiException.errorUserMsg = "网络连接异常，请检查您的网络状态，稍后重试！";
            apiException.errorMessage = "网络连接异常，请检查您的网络状态，稍后重试！";
            return apiException;
        } else if (throwable instanceof NullPointerException) {//空指针
            // Here and in the SSL, cast and parse cases only errorUserMsg is replaced;
            // errorMessage keeps the cause's message.
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_NULL_PRINTER);
            apiException.errorUserMsg = "空指针异常";
            return apiException;
        } else if (throwable instanceof SSLHandshakeException) {
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_SSL);
            apiException.errorUserMsg = "证书验证失败";
            return apiException;
        } else if (throwable instanceof ClassCastException) {
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_CAST_ERROR);
            apiException.errorUserMsg = "类型转换错误";
            return apiException;
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof JsonSyntaxException
                || throwable instanceof DataParseException
                || throwable instanceof NotSerializableException
                || throwable instanceof ParseException) {
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_PARSE_ERROR);
            apiException.errorUserMsg = "解析错误";
            return apiException;
        } else if (throwable instanceof IllegalStateException) {
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_ILLEGAL);
            // The cause's message is shown to the user unchanged, so the throwing code controls
            // this text.
            apiException.errorUserMsg = throwable.getMessage();
            return apiException;
        } else {
            // Any type not matched above, e.g. an SSLException that is not a handshake failure,
            // ends here with code 1000.
            ApiException apiException = new ApiException(throwable, EXCEPTION_CODE_OTHER);
            apiException.errorUserMsg = "未知错误";
            return apiException;
        }
    }

    public String getErrorUserMsg() {
        return errorUserMsg;
    }

    @Override
    public String getMessage() {
        // Returns errorMessage instead of the superclass message, so callers see the connection
        // text or the cause's message.
        return errorMessage;
    }

    /**
     * 网络连接异常 (eg: 跳转到网络失败)
     */
    public static final int EXCEPTION_CODE_HTTP_CONNECT_ERROR = 1001;

    /**
     * 空指针异常
     */
    private static final int EXCEPTION_CODE_NULL_PRINTER = 1002;

    /**
     * ssl 错误
     */
    private static final int EXCEPTION_CODE_SSL = 1003;

    /**
     * 类型错误异常
     */
    private static final int EXCEPTION_CODE_CAST_ERROR = 1004;

    /**
     * parse error
     */
    private static final int EXCEPTION_CODE_PARSE_ERROR = 1005;

    /**
     * illegalState error
     */
    private static final int EXCEPTION_CODE_ILLEGAL = 1006;


    /**
     * 其他
     */
    private static final int EXCEPTION_CODE_OTHER = 1000;
}
