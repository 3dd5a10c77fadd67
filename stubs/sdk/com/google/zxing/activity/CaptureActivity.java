// Stand-in for the zxing scanner module's CaptureActivity: there is no camera here, so the text a scan would read is
// typed in. "确定" hands it back as the "scan_action" broadcast (extra "qr_scan_result") and closes the scanner unless
// it was started with need_finish=false (then the caller closes it).
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            sendBroadcast(new Intent("scan_action").putExtra("qr_scan_result", text));
            if (getIntent().getBooleanExtra("need_finish", true)) finish();
        });
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(input);
        column.addView(ok);
        setContentView(column);
    }
}
