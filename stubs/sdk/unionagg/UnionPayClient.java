// Stand-in for the aggregated-pay SDK's client (not served): no payment can be made here, so pay answers "not paid" at once.
package unionagg;

import android.app.Activity;

public final class UnionPayClient {
    private ResultCallback listener;

    private UnionPayClient() {}

    public static UnionPayClient getInstance(Activity activity) { return new UnionPayClient(); }

    public UnionPayClient setListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    public void pay(UnionPayRequest request) {
        if (listener != null) listener.onResult("fail", null);
    }
}
