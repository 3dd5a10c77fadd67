/*
 * Recycles a resource on the calling thread. When the second argument is true or a recycle is
 * already running, it instead posts the resource as message 1 to a main-looper Handler, whose
 * callback recycles it later.
 */
package app.resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResourceRecycler {
    public boolean isRecycling;
    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    public static final class RecycleCallback implements Handler.Callback {
        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message message) {
            if (message.what != 1) {
                return false;
            }
            ((Resource) message.obj).recycle();
            return true;
        }
    }

    public synchronized void recycleOrPost(Resource<?> resource, boolean z) {
        // isRecycling makes a recycle triggered from inside another recycle get posted instead of
        // running nested.
        if (this.isRecycling || z) {
            this.handler.obtainMessage(1, resource).sendToTarget();
            return;
        }
        this.isRecycling = true;
        resource.recycle();
        this.isRecycling = false;
    }
}
