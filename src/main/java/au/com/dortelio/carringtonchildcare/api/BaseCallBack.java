/*
 * Retrofit callback base whose onFailure does nothing, so subclasses implement onResponse and
 * failures are dropped unless overridden.
 */
package au.com.dortelio.carringtonchildcare.api;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class BaseCallBack<T> implements Callback<T> {
    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
