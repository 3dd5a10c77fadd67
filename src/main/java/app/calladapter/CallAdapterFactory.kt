package app.calladapter

import io.reactivex.schedulers.Schedulers
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** RxJava 2 Observables for the app's Retrofit; calls run on the io scheduler. */
object CallAdapterFactory {
    fun create(): CallAdapter.Factory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
}
