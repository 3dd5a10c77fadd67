// Stand-in for the Bank of Beijing pay SDK's entry (not served): there is no bank here, so the client it makes
// never starts a payment (pay answers FAILED, i.e. not paid) and reads no result from an intent.
package bobpay;

import android.content.Context;
import android.content.Intent;
import bjpay.BjPayClient;
import model.BobPayResponse;

public final class BobPayManager {
    private BobPayManager() {}

    public static Result createApi(Context context, String scheme, boolean debug) {
        BobPayConfig.debug = debug;
        return new Result(BobPayResultCode.Status.SUCCESS, new BjPayClient() {
            @Override public BobPayResponse pay(String payData, String sceneCode) {
                return new BobPayResponse(payData == null || payData.isEmpty() ? BobPayResultCode.PARAM_EMPTY : BobPayResultCode.FAILED);
            }

            @Override public boolean handleIntent(Intent intent, BobPayCallback callback) { return false; }
        });
    }

    public static final class Result {
        private final BobPayResultCode.Status status;
        public final Object data;

        Result(BobPayResultCode.Status status, Object data) {
            this.status = status;
            this.data = data;
        }

        public BobPayResultCode.Status status() { return status; }
    }
}
