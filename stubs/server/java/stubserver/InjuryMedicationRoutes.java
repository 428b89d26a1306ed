// Stand-in for the centre's REST server (not the real one): endpoints of one area.
package stubserver;

public class InjuryMedicationRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        // Filled by the area that finishes injury reports and medication.
    }
}
