/*
 * Starts a payment and later reads its result back. pay() hands the request to the mobile banking
 * app through an ACTION_VIEW deep link. If that app is missing or older than version code 621, it
 * instead pulls a redirect address out of the request's script and opens it in the in-app WebView
 * activity. handleIntent() takes the intent that comes back, checks that its URI starts with the
 * stored scheme and passes a PayResult to the callback. The callback is also put in JsBridge's
 * static field, so the WebView path reports to the same handler.
 */
package bob.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.brarinex.byjk.bankofbeijingpay.activity.BOBWebViewActivity;

import app.display.PayUtils;
import bob.pay.web.JsBridge;

import bjpay.BjPayClient;
import bobpay.BobPayCallback;
import bobpay.BobPayConfig;
import bobpay.BobPayResultCode;

import app.util.DebugLog;
import common.PayDataEncoder;

import model.BobPayResponse;
import bobpayresult.PayResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;

/**
 * 快捷支付实现类
 */
public class BobPayApi implements BjPayClient {
    /**
     * Used for package lookups and for starting activities; the scheme goes into the outgoing URI
     * as bobsdk_scheme and is the prefix handleIntent uses to recognise returns.
     */
    public Context context;
    public String scheme;

    /**
     * @param context 上下文
     * @param scheme  唯一标识，由具体APP提供
     * @param debug   调试模式
     */
    public BobPayApi(Context context, String scheme, boolean debug) {
        this.context = context;
        this.scheme = scheme;
        // This is a static flag, so the most recently built instance sets debug mode for all
        // callers; SslErrorWebViewClient reads it.
        BobPayConfig.debug = debug;
    }

    public String getApiVersion() {
        return PayUtils.getSdkVersion(context);
    }

    public String getScheme() {
        return this.scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Returns true only when the package exists with versionCode 621 or higher; a missing package
     * throws NameNotFoundException and gives false.
     */
    public boolean isBOBPayInstalled() {

        boolean isBOBAPPinstall = false;
        PackageInfo pckInfo = null;
        try {
            pckInfo = context.getPackageManager().getPackageInfo("com.brarinex.mobilebanking", 0);
            if (pckInfo != null) {
                if (pckInfo != null && pckInfo.versionCode >= 621) {
                    isBOBAPPinstall = true;
                } else {
                    isBOBAPPinstall = false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            isBOBAPPinstall = false;
        }
        return isBOBAPPinstall;

    }

    /**
     * Returns PARAM_EMPTY when either argument is empty, SUCCESS once an activity is started,
     * FAILED when the fallback markers are absent or the launch throws, and DATA_ERROR when no
     * digest could be built.
     */
    @Override
    public BobPayResponse pay(String bobpay3PayRequestMobile, String extras) {

        DebugLog.debug("a", "pay方法当前线程：" + Thread.currentThread());
        if (TextUtils.isEmpty(bobpay3PayRequestMobile) || TextUtils.isEmpty(extras)) {
            return new BobPayResponse(BobPayResultCode.PARAM_EMPTY);
        }
        boolean installed;
        try {
            // Same installation test as isBOBPayInstalled, repeated inline.
            PackageInfo pckInfo = context.getPackageManager().getPackageInfo("com.brarinex.mobilebanking", 0);
            installed = pckInfo != null && pckInfo.versionCode >= 621;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        // 未安装手机银行时，在内置网页中打开报文里的跳转地址
        if (!installed) {
            // Only the first occurrence of each marker is used; for "x.href='abc';</script>",
            // start skips the 7 characters of ".href='" and the substring is "abc".
            if (bobpay3PayRequestMobile.contains(".href='") && bobpay3PayRequestMobile.contains("';</script>")) {
                int start = bobpay3PayRequestMobile.indexOf(".href='") + 7;
                int end = bobpay3PayRequestMobile.indexOf("';</script>");
                String url = bobpay3PayRequestMobile.substring(start, end);
                Intent intent = new Intent();
                intent.setClass(context, BOBWebViewActivity.class);
                // NEW_TASK is required because the context may not be an Activity, and starting an
                // activity from a non-Activity context without it throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                context.startActivity(intent);
                // SUCCESS here only means the page was opened; the payment outcome arrives later
                // through JsBridge.payResult.
                return new BobPayResponse(BobPayResultCode.SUCCESS);
            } else {
                return new BobPayResponse(BobPayResultCode.FAILED);
            }
        }

        Intent intentWebView = new Intent(Intent.ACTION_VIEW);
        intentWebView.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StringBuilder sbUri = new StringBuilder();
        sbUri.append("examplepay://pay.example?actiontype=bobpay&");
        // The scheme sent here is what the banking app's return URI must start with for
        // handleIntent to accept it.
        sbUri.append(String.format("bobsdk_version=%s&bobsdk_scheme=%s&", PayUtils.getSdkVersion(context), scheme));
        DebugLog.info("原始报文：" + bobpay3PayRequestMobile);

        // The request and the extras are encoded with the same key string before they go into the
        // URI.
        String mobilepaydata = PayDataEncoder.encode(bobpay3PayRequestMobile, "mobileschemepage");
        String hex = "";
        if (!TextUtils.isEmpty(mobilepaydata)) {
            // The MD5 digest is taken over the encoded text's bytes in the platform default
            // charset, not over the raw request.
            byte[] input = mobilepaydata.getBytes();
            byte[] buff = null;
            try {
                MessageDigest mdInst = MessageDigest.getInstance("MD5");
                mdInst.update(input);
                buff = mdInst.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != buff) {
                StringBuffer md5Code = new StringBuffer(buff.length);
                // Each byte becomes two uppercase hex digits, with a zero added in front when
                // needed, so 0x0A becomes "0A" and the 16-byte digest gives 32 characters.
                for (int i = 0; i < buff.length; i++) {
                    String tempStr = Integer.toHexString(buff[i] & 0xFF);
                    if (tempStr.length() < 2) {
                        md5Code.append(0);
                    }
                    md5Code.append(tempStr.toUpperCase());
                }
                hex = md5Code.toString();
            }
        }

        String extraest = PayDataEncoder.encode(extras, "mobileschemepage");
        // hex is empty only when the encoder returned nothing or MD5 failed; in both cases the
        // request ends with DATA_ERROR and nothing is launched.
        if (!TextUtils.isEmpty(extras) && !TextUtils.isEmpty(hex) && hex.length()>10) {
            sbUri.append("extras=");
            sbUri.append(extraest);
            sbUri.append("&");
            sbUri.append("data=");
            // MD5摘要的前10位作为数据前缀
            sbUri.append(hex.substring(0, 10));
            // The 10-character digest prefix is joined straight onto the encoded data with no
            // separator.
            sbUri.append(mobilepaydata);
            DebugLog.verbose("支付时的完整参数：" + sbUri);
        } else {
            return new BobPayResponse(BobPayResultCode.DATA_ERROR);
        }

        intentWebView.setData(Uri.parse(sbUri.toString()));
        try {
            // Any exception from the launch, such as no app handling the URI, is turned into
            // FAILED.
            context.startActivity(intentWebView);
        } catch (Exception e) {
            return new BobPayResponse(BobPayResultCode.FAILED);
        }
        return new BobPayResponse(BobPayResultCode.SUCCESS);
    }

    @Override
    public boolean handleIntent(Intent intent, BobPayCallback bobPayCallback) {

        // The handler is stored before the null checks, so every call, even one with a null
        // callback, replaces what JsBridge.payResult reports to.
        JsBridge.bobEventHandler = bobPayCallback;

        if (intent == null) {
            return false;
        }

        if (bobPayCallback == null) {
            return false;
        }
        String url = intent.getDataString();
        if (!TextUtils.isEmpty(url)) {
            DebugLog.debug("a", "BOBPayAPIImpl-handleIntent-URL= " + url);
            DebugLog.debug("a", "scheme=" + scheme);
            //是否是从手机银行跳转过来的
            if (url.startsWith(scheme + ":")) {
                DebugLog.debug("a", "是从手机银行跳转过来的，需要处理");
                Hashtable<String, String> hash = PayUtils.parseParams(url);
                String respCode = hash.get("BOBPayRespCode");
                String respMsg = hash.get("BOBPayRespMsg");
                // When both parameters are absent, the result is reported as code "11"
                // (cancelled); when only one is missing, it becomes an empty string.
                if (TextUtils.isEmpty(respCode) && TextUtils.isEmpty(respMsg)) {
                    PayResult rsp = new PayResult("11", "取消支付");
                    bobPayCallback.onResult(rsp);
                } else {
                    if (TextUtils.isEmpty(respCode)) {
                        respCode = "";
                    }
                    if (TextUtils.isEmpty(respMsg)) {
                        respMsg = "";
                    }
                    PayResult rsp = new PayResult(respCode, respMsg);
                    bobPayCallback.onResult(rsp);
                }
                // Returns true whenever the scheme matched, whatever the result carried.
                return true;
            } else {
                DebugLog.debug("a", "不是从手机银行跳转过来的，不用处理");
                return false;
            }
        } else {
            return false;
        }

    }
}
