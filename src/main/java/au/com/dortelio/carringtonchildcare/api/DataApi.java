/*
 * Creates a DataApiItf proxy from BaseApi's Retrofit instance once in the constructor and hands
 * that same proxy out from getInterface.
 */
package au.com.dortelio.carringtonchildcare.api;

import au.com.dortelio.carringtonchildcare.api.apiitf.DataApiItf;

public class DataApi extends BaseApi
{
    private DataApiItf mInterface;

    public DataApi()
    {
        super();
        this.mInterface = mRetrofit.create(DataApiItf.class);
    }

    public DataApiItf getInterface()
    {
        return mInterface;
    }
}
