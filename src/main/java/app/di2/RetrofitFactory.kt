package app.di2

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.kodein.di.TT
import org.kodein.di.bindings.SimpleBindingKodein
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds a Retrofit for one base URL, taking the OkHttpClient and Moshi from the DI
 * container.
 */
class RetrofitFactory private constructor() : Function2<SimpleBindingKodein<*>, String, Retrofit> {
    companion object {
        val instance: Function2<SimpleBindingKodein<*>, String, Retrofit> =
            RetrofitFactory()
    }

    override fun invoke(multitonBuilder: SimpleBindingKodein<*>, baseUrl: String): Retrofit {
        // Retrofit.Builder checks that baseUrl parses and ends in "/", and that client and
        // converter are set, before anything else is assembled.
        val callFactory: OkHttpClient = multitonBuilder.dkodein.Instance(TT(OkHttpClientToken()), null)
        val moshi: Moshi = multitonBuilder.dkodein.Instance(TT(MoshiTypeToken()), null)
        // Built-ins first, then Moshi; the Rx adapter is ahead of the platform's default adapters.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(callFactory)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}
