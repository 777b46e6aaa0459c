package com.evlera.festee.logic.dagger

import com.evlera.android.mvvm.BuildConfig
import com.evlera.festee.data.repository.rest.RestApi
import com.evlera.festee.data.utils.LanguageStateTracker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The server connection: JSON conversion, the HTTP client and the API.
 */
@Module
class RestModule {

	/**
	 * The Kotlin adapters read the @Json names that the entities put on their constructor
	 * parameters.
	 */
	@Provides
	internal fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

	/**
	 * Every request tells the server the application's language in Accept-Language; the system
	 * language stands in while the application has none saved.
	 */
	@Provides
	internal fun provideOkHttpClient(languageStateTracker: LanguageStateTracker): OkHttpClient =
		OkHttpClient.Builder()
			.addInterceptor { chain ->
				val language = languageStateTracker.getAppLanguage()
					.ifEmpty { languageStateTracker.getSystemLanguage() }
				chain.proceed(
					chain.request().newBuilder()
						.header("Accept-Language", language)
						.build()
				)
			}
			.build()

	/**
	 * The system property festee.api.url, when set, replaces [BuildConfig.API_URL] as the base
	 * URL. Calls made through the API run on the io scheduler.
	 */
	@Provides
	internal fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
		Retrofit.Builder()
			.baseUrl(System.getProperty("festee.api.url") ?: BuildConfig.API_URL)
			.client(okHttpClient)
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.addConverterFactory(MoshiConverterFactory.create(moshi))
			.build()

	@Provides
	internal fun provideWebApi(retrofit: Retrofit): RestApi = retrofit.create(RestApi::class.java)
}
