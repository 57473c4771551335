/*
 * Declares a Retrofit API with a single POST call that hands back the server's JSON body as an
 * RxJava Observable, plus a factory that builds it. The factory wires an OkHttp client with
 * 60-second read and connect timeouts, Gson conversion and the RxJava2 call adapter. Each create
 * call builds a new client and Retrofit instance.
 */
package ru.welbeno.diary.upmob

import com.google.gson.JsonElement
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import ru.welbeno.diary.BuildConfig

interface ServerUpMob {

    /**
     * Sends no request body; the response stays a raw JsonElement for the caller to parse.
     */
    @POST("getTestIDsForSDKEvents")
    fun getTestIDsForSDKEvents(): Observable<JsonElement>

    companion object Factory {
        fun create(): ServerUpMob {
            val okHttpClient = OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build()
            val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("upmob.base.url", BuildConfig.UPMOB_BASE_URL))
                    .build()
            return retrofit.create(ServerUpMob::class.java)
        }

    }

}
