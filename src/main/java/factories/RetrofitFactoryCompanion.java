package factories;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RetrofitFactory's companion: one ApiInterface for the backend. The base URL is the setting
 * R.string.api_base_url, which the system property "pelrano.api.url" overrides (tests and runs
 * point it at the backend stand-in on this machine).
 */
public final class RetrofitFactoryCompanion {
    private static ApiInterface api;
    private static String apiUrl;

    public static synchronized ApiInterface create(Context context) {
        String url = System.getProperty("pelrano.api.url", context.getString(R.string.api_base_url));
        if (api == null || !url.equals(apiUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build()
                    .create(ApiInterface.class);
            apiUrl = url;
        }
        return api;
    }
}
