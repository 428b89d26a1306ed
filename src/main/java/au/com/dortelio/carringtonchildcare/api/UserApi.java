/*
 * Creates a UserApiItf proxy from BaseApi's Retrofit instance once in the constructor and hands
 * that same proxy out from getInterface.
 */
package au.com.dortelio.carringtonchildcare.api;

import au.com.dortelio.carringtonchildcare.api.apiitf.UserApiItf;

public class UserApi extends BaseApi {
    private UserApiItf mInterface;

    public UserApi() {
        super();
        this.mInterface = mRetrofit.create(UserApiItf.class);
    }

    public UserApiItf getInterface() {
        return mInterface;
    }
}
