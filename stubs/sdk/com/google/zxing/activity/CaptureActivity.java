// Stand-in for the zxing scanner module's CaptureActivity (started with extra "need_finish"): there is no
// camera here, so it says so and closes without a scan result.
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "无法扫码：没有可用的相机", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
