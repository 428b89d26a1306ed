// Stand-in for the centre's REST server (not the real one): endpoints of one area.
package stubserver;

public class ChildRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        // Filled by the area that finishes children (details, daily info, goals, documents, notes).
    }
}
