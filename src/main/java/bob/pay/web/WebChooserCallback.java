package bob.pay.web;

import app.chooser.ChooserItemListener;
import app.chooser.ChooserOption;
import com.brarinex.byjk.bankofbeijingpay.activity.BOBWebViewActivity;

/** The chooser's callback: the web page whose pending file request the chosen image answers. */
public class WebChooserCallback implements ChooserItemListener.ChooserCallback<ChooserOption> {
    public final BOBWebViewActivity activity;

    public WebChooserCallback(BOBWebViewActivity activity) {
        this.activity = activity;
    }
}
