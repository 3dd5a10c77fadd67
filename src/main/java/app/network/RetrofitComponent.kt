/*
 * Exposes two Retrofit instances, one for the current API and one for the old API.
 */
package app.network

import retrofit2.Retrofit

interface RetrofitComponent {
    val oldRetrofit: Retrofit

    val retrofit: Retrofit

}
