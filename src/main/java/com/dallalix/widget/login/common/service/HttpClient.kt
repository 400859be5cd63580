/*
 * Caches one Retrofit LoginService per root URL, each on its own OkHttpClient with 15-second
 * connect and read timeouts and Gson parsing of responses. LoginService covers two calls: a form
 * POST that trades credentials for a token, and a GET that takes the token in the Authorization
 * header.
 */
package com.dallalix.widget.login.common.service

import com.dallalix.widget.login.common.entity.AccessToken
import com.dallalix.widget.login.common.entity.NetworkResult
import com.dallalix.widget.login.common.entity.UserInfo

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import java.util.concurrent.TimeUnit

/**
 * 登录服务的接口，每个根地址一个实例
 */
object HttpClient {

    private val services = HashMap<String, LoginService>()

    /**
     * @param rootUrl 服务根地址，以"/"结尾
     */
    @Synchronized
    fun getService(rootUrl: String): LoginService = services.getOrPut(rootUrl) {
        // Built only on a cache miss, inside getOrPut; @Synchronized makes concurrent callers with
        // one URL share a single instance.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
        // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end with
        // "/", which is why the parameter requires a trailing slash.
        Retrofit.Builder()
            .baseUrl(rootUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LoginService::class.java)
    }
}

/**
 * 账号密码登录：先用账号密码换取令牌，再用jwt令牌取用户信息
 */
interface LoginService {

    /**
     * The relative path resolves under the root URL's path, and grant_type travels in the query
     * string while the four fields go in the form body.
     */
    @FormUrlEncoded
    @POST("oauth/token?grant_type=password")
    suspend fun getAccessToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): NetworkResult<AccessToken>

    /**
     * The header value is sent exactly as passed, so any scheme prefix must already be part of
     * jwtToken.
     */
    @GET("user/info")
    suspend fun getUserInfo(@Header("Authorization") jwtToken: String): NetworkResult<UserInfo>
}
