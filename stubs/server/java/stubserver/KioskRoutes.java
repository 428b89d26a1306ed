// Stand-in for the centre's REST server (not the real one): endpoints of one area.
package stubserver;

public class KioskRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        // Filled by the area that finishes attendance kiosk / PIN sign-in and sign-out.
    }
}
