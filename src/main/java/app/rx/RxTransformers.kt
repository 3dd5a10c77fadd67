/*
 * Gives Rx streams their threads and their lifetime: RxScope.apply moves upstream work to io and
 * results to the main thread, then ends the stream with the target screen. All the RxTransformers
 * names make an RxScope through three factories, which differ only in their target and their
 * loading flag. One apply method serves both compose and as/to, since both interfaces take an
 * Observable and here return one.
 */
package app.rx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.view.BaseView
import io.reactivex.Observable
import io.reactivex.ObservableConverter
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes on io and observes on main; with a screen (BaseView, else any LifecycleOwner) the
 * stream ends with it, and the loading forms show the screen's loading view meanwhile. Usable with
 * compose and with to/as.
 */
class RxScope<T : Any> internal constructor(private val target: Any?, private val loading: Boolean) :
    ObservableTransformer<T, T>, ObservableConverter<T, Observable<T>> {

    override fun apply(upstream: Observable<T>): Observable<T> {
        var o = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // A BaseView wins over LifecycleOwner, so a screen that is both is bound through its own
        // bindToLifecycle.
        val view = target as? BaseView
        if (view != null) {
            o = o.compose(view.bindToLifecycle<T>())
            // doFinally hides the loading view on completion, on error or on disposal, so a
            // cancelled request doesn't leave it showing.
            if (loading) o = o.doOnSubscribe { view.showLoading() }.doFinally { view.hideLoading() }
        } else if (target is LifecycleOwner) {
            // takeUntil completes the stream when the owner is destroyed.
            o = o.takeUntil(destroyed(target))
        }
        return o
    }

    private fun destroyed(owner: LifecycleOwner) = Observable.create<Unit> { emitter ->
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = emitter.onNext(Unit)
        }
        // Lifecycle observers must be added on the main thread, so both the add and the remove are
        // posted there.
        AndroidSchedulers.mainThread().scheduleDirect { owner.lifecycle.addObserver(observer) }
        // When takeUntil disposes this source, the observer is removed and stops getting lifecycle
        // events.
        emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { owner.lifecycle.removeObserver(observer) } }
    }
}

/** The app's Rx lifecycle helper, under every name its callers use. */
object RxTransformers {
    @JvmStatic fun <T : Any> bind(target: Any?) = RxScope<T>(target, false)
    /**
     * Only this factory sets the loading flag, and it shows anything only when the target is a
     * BaseView.
     */
    @JvmStatic fun <T : Any> bindWithLoading(target: Any?) = RxScope<T>(target, true)
    /**
     * A null target adds only the thread switch.
     */
    @JvmStatic fun <T : Any> none() = RxScope<T>(null, false)

    @JvmStatic fun <T : Any> bindLifecycle(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> bindTo(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> bindView(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> bindNullableView(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> bindToLifecycle(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> bindRequest(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> scope(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> scopeFor(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> scopeForView(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> scopeOf(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> autoDisposable(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> autoDisposableNullable(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> autoDispose(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> applySchedulersBound(target: Any?) = bind<T>(target)
    @JvmStatic fun <T : Any> transform(target: Any?) = bind<T>(target)
    /**
     * Only these two names forward to the loading form; every other alias here binds without
     * loading.
     */
    @JvmStatic fun <T : Any> loadingTransformer(target: Any?) = bindWithLoading<T>(target)
    @JvmStatic fun <T : Any> transformWithLoading(target: Any?) = bindWithLoading<T>(target)
    @JvmStatic fun <T : Any> noScope() = none<T>()
    @JvmStatic fun <T : Any> defaultScope() = none<T>()
    @JvmStatic fun <T : Any> applySchedulers() = none<T>()
    @JvmStatic fun <T : Any> create() = none<T>()
    @JvmStatic fun <T : Any> transformer() = none<T>()
    @JvmStatic fun <T : Any> defaultTransformer() = none<T>()
    @JvmStatic fun <T : Any> autoDispose() = none<T>()
}

/** The stream bound by the scope (the `.autoDispose(scope)` form). */
fun <T : Any> Observable<T>.autoDispose(scope: RxScope<T>?): Observable<T> = compose(scope ?: RxScope(null, false))

/** A scope without a screen (the `.to(autoDisposable())` form). */
fun <T : Any> autoDisposable() = RxScope<T>(null, false)
