// Stand-in for the Bank of Beijing pay SDK's client interface (not served).
package bjpay;

import android.content.Intent;
import bobpay.BobPayCallback;
import model.BobPayResponse;

public interface BjPayClient {
    BobPayResponse pay(String payData, String sceneCode);

    boolean handleIntent(Intent intent, BobPayCallback callback);
}
