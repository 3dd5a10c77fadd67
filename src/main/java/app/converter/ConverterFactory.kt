package app.converter

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** Gson bodies for the app's Retrofit. */
object ConverterFactory {
    fun create(): Converter.Factory = GsonConverterFactory.create()
}
