/*
 * Builds a Retrofit client with a Gson converter on the base URL that init reads from resources;
 * the URL sits in a static field, so every later BaseApi uses the same one.
 */
package au.com.dortelio.carringtonchildcare.api;

import android.content.res.Resources;

import au.com.dortelio.carringtonchildcare.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client on the base URL that the string resource base_url sets.
 */
public class BaseApi
{
    /**
     * Null until init runs. Retrofit's builder throws on a null base URL, so init must come before
     * the first BaseApi is constructed.
     */
    private static String sBaseUrl;
    protected Retrofit mRetrofit;

    public BaseApi()
    {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static void init(Resources resources)
    {
        sBaseUrl = resources.getString(R.string.base_url);
    }

    public static String getBaseUrl()
    {
        return sBaseUrl;
    }
}
