package au.com.dortelio.carringtonchildcare.utility;

import au.com.dortelio.carringtonchildcare.entity.MediaEntity;

/**
 * Told once a like or unlike has been sent, with the post as the server now holds it.
 */
public abstract class LikePostCallBack {
    public abstract void onPostLiked(MediaEntity mediaEntity, int position);
}
