// Stand-in for the centre's REST server (not the real one): injury reports and medication records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Injury reports are kept in "injuries" as the app sends them (InjuryEntity's own names, e.g.
 * "ChildId"), with the staff member's name and the time added. Medication records are kept in
 * "medications" under the names MedicationEntity reads ("childid", "tobeadministered",
 * "medicationadministered", ...).
 */
public class InjuryMedicationRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.get("tasks/injuryreport/child/{centreId}/{uid}/{tkn}/{childId}", req -> Store.array(
                s.where("injuries", "ChildId", req.var("childId"))));

        r.post("tasks/injuryreport/add", req -> {
            JsonObject injury = req.data().deepCopy();
            if (s.find("children", Store.str(injury, "ChildId")) == null || CoreRoutes.blank(Store.str(injury, "IncidentDate"))) {
                return Res.error(400, "invalid", "A child and the incident's date are required");
            }
            injury.remove("Token");
            injury.addProperty("staffname", Store.name(s.find("users", req.uid())));
            injury.add("dateadded", Store.date(System.currentTimeMillis()));
            s.add("injuries", injury);
            return Res.result("recorded", "Injury report added");
        });

        r.post("tasks/injuryreport/update", req -> {
            JsonObject injury = s.find("injuries", req.str("Id"));
            if (injury == null) return Res.error(404, "not_found", "No such injury report");
            if (CoreRoutes.blank(req.str("ParentSignature"))) return Res.error(400, "invalid", "A signature is required");
            injury.addProperty("ParentName", req.str("ParentName"));
            injury.addProperty("IncidentType", req.str("IncidentType"));
            injury.addProperty("ParentSignature", req.str("ParentSignature"));
            injury.add("parentdate", Store.date(System.currentTimeMillis()));
            return Res.result("updated", "Injury report acknowledged");
        });

        r.get("children/medication/{centreid}/{uid}/{tkn}/{childId}", req -> Store.array(
                s.where("medications", "childid", req.var("childId"))));

        r.post("children/medication/add", req -> {
            JsonObject d = req.data();
            if (s.find("children", Store.str(d, "ChildId")) == null || CoreRoutes.blank(Store.str(d, "MedicationName"))
                    || CoreRoutes.blank(Store.str(d, "ParentSignature"))) {
                return Res.error(400, "invalid", "A child, the medication and a signature are required");
            }
            JsonObject m = new JsonObject();
            m.addProperty("childid", Store.str(d, "ChildId"));
            m.addProperty("child", Store.str(d, "Child"));
            m.addProperty("parentid", req.uid());
            m.addProperty("parent", Store.str(d, "Parent"));
            m.addProperty("parentsignature", Store.str(d, "ParentSignature"));
            m.addProperty("medicationname", Store.str(d, "MedicationName"));
            m.addProperty("lastadministered", Store.str(d, "LastAdministered"));
            m.addProperty("mediaurl", Store.str(d, "MediaUrl"));
            m.add("tobeadministered", d.has("ToBeAdministered") ? d.get("ToBeAdministered").deepCopy() : new JsonArray());
            m.add("medicationadministered", new JsonArray());
            m.addProperty("completed", false);
            m.add("dateadded", Store.date(System.currentTimeMillis()));
            s.add("medications", m);
            return Res.result("medication_recorded", "Medication request recorded");
        });

        r.post("children/medication/update/{id}", req -> {
            JsonObject m = s.find("medications", req.var("id"));
            if (m == null) return Res.error(404, "not_found", "No such medication record");
            JsonObject admin = req.data().deepCopy();
            if (CoreRoutes.blank(Store.str(admin, "staffsignature")) || CoreRoutes.blank(Store.str(admin, "witnesssignature"))) {
                return Res.error(400, "invalid", "Both signatures are required");
            }
            admin.remove("Token");
            m.getAsJsonArray("medicationadministered").add(admin);
            return Res.result("medication_updated", "Dose recorded");
        });
    }
}
