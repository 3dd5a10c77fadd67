/*
 * Wraps a Resource so that recycling can wait until the holder unlocks it, and reuses wrapper
 * objects through POOL. obtain takes a wrapper from POOL and starts it locked around the given
 * resource. recycle while locked only sets isRecycled, and unlock then runs the deferred recycle.
 * Once unlocked, recycle recycles the wrapped resource and returns the wrapper to POOL with its
 * resource cleared, after which get and getSize must not be called.
 */
package app.resource;

public final class LockedResource<Z> implements Resource<Z>, h4.a_2.f_2 {
    public static final l0.e_2<LockedResource<?>> POOL = h4.a_2.d(20, new h4.a_2.d_2<LockedResource<?>>() {
        @Override
        public LockedResource<?> a() {
            return new LockedResource<>();
        }
    });
    public boolean isLocked;
    public boolean isRecycled;
    public Resource<Z> resource;
    public final h4.c_2 stateVerifier;

    public LockedResource() {
        this.stateVerifier = h4.c_2.a();
    }

    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        LockedResource<Z> resourceDequeue = (LockedResource) g4.j_2.d(POOL.acquire());
        resourceDequeue.init(resource);
        return resourceDequeue;
    }

    public final void init(Resource<Z> resource) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resource;
    }

    @Override
    public Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    public final void releaseToPool() {
        this.resource = null;
        POOL.release(this);
    }

    @Override
    public h4.c_2 e() {
        return this.stateVerifier;
    }

    public synchronized void unlock() {
        this.stateVerifier.c();
        // A second unlock throws, so each obtain permits exactly one unlock.
        if (!this.isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;
        if (this.isRecycled) {
            recycle();
        }
    }

    @Override
    public Z get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.c();
        this.isRecycled = true;
        if (!this.isLocked) {
            this.resource.recycle();
            releaseToPool();
        }
    }
}
