/*
 * Holds the app's push-message permission name as a string constant.
 */
package au.com.dortelio.carringtonchildcare;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="au.com.dortelio.carringtonchildcare.permission.C2D_MESSAGE";
  }
}
