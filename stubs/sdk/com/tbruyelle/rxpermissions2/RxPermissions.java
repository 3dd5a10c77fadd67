// Stand-in for RxPermissions: asks the system for runtime permissions through a headless fragment and answers
// with an Observable (true once all are granted).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) { this.activity = activity; }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) if (!isGranted(p)) missing.add(p);
            // With no permissions passed, missing stays empty and this stub emits true at once,
            // whereas the RxPermissions library throws IllegalArgumentException when request gets
            // no permission.
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            Asker asker = new Asker();
            asker.emitter = emitter;
            asker.permissions = missing.toArray(new String[0]);
            activity.getSupportFragmentManager().beginTransaction().add(asker, "RxPermissions").commitNowAllowingStateLoss();
        });
    }

    /** Launches the system request once created, emits the answer, then removes itself. */
    public static class Asker extends Fragment {
        ObservableEmitter<Boolean> emitter;
        String[] permissions;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (emitter != null) {
                        emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                        emitter.onComplete();
                    }
                    remove();
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) launcher.launch(permissions); else remove();
        }

        private void remove() { getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss(); }
    }
}
