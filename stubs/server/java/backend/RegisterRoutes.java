// Stand-in for the freight backend: reference lists (provinces, cities, companies, plate colours,
// vehicle types, energy types, insurance companies), picture uploads, and the driver's and the
// vehicle's registration / resubmission (PROVINCE, CITY, COMPANY, CAR_COLOR, CAR_TYPE, ENERGY_TYPE,
// INSURANCE, UPLOAD_IMAGE, DRIVER_REGISTER, CAR_REGISTER).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RegisterRoutes extends Routes {

    /** Driver keys a registration never sets from the request (identity, states, money, token). */
    private static final Set<String> DRIVER_FIXED = new HashSet<>(Arrays.asList(
            "id", "numbering", "registStatus", "approvalStatus", "status", "isDeleted", "balance",
            "withdrawalAmount", "withdrawalOf", "totalBalance", "carriageNumber", "authInfo", "vehicle",
            "vehicleId", "vehicleNumber", "createTime", "createUser", "updateUser", "updateTime",
            "certificationTime", "remark", "serviceStatus", "submissionTime", "companyName", "password"));

    /** Vehicle keys a registration stores (the app's VehicleBean / RegisterCarParamBean fields). */
    private static final String[] VEHICLE_KEYS = {
            "vehicleNumber", "vehiclePlateColorOde", "vehicleType", "vehicleEnergyType", "registerDate", "owner",
            "vehicleVin", "issuingOrganizations", "issueDate", "vehicleTonnage", "grossMass", "nextAnnualInspection",
            "roadTransportCertificateNumber", "vehicleCity", "vehicleBrand", "useCharacter", "company",
            "insuranceType", "insurancePolicyNumber", "insuranceCompany", "insuranceAmount", "effectiveDate",
            "dateOfExpiry", "vehiclePic"};

    @Override
    public void register(Backend b) {
        b.route("app/province", true, this::provinces);
        b.route("app/city", true, this::cities);
        b.route("app/company", true, this::companies);
        b.route("app/car-color", true, req -> codeList("vehicleColors", "name"));
        b.route("app/car-type", true, req -> codeList("vehicleTypes", "nameOne", "name"));
        b.route("app/energy-type", true, req -> codeList("energyTypes", "name"));
        b.route("app/insurance", true, req -> codeList("insuranceCompanies", "name"));
        b.route("app/upload-image", true, this::upload);
        b.route("app/driver-register", true, this::driverRegister);
        b.route("app/car-register", true, this::carRegister);
    }

    /** CityBeans {provinceCityList: [province names]}. */
    private JsonObject provinces(Request req) {
        JsonArray names = new JsonArray();
        for (JsonElement e : backend.reference.getAsJsonArray("provinces")) {
            names.add(e.getAsJsonObject().get("name"));
        }
        return ok(cityBeans(names));
    }

    /** Param province: CityBeans {provinceCityList: [its cities]}; an unknown province has none. */
    private JsonObject cities(Request req) {
        String province = req.param("province");
        JsonArray names = new JsonArray();
        for (JsonElement e : backend.reference.getAsJsonArray("provinces")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "name").equals(province)) {
                names = p.getAsJsonArray("cities").deepCopy();
            }
        }
        return ok(cityBeans(names));
    }

    /** Param province (optional): CompanyBean {records: [{id, enterpriseFullName}]}. */
    private JsonObject companies(Request req) {
        String province = req.param("province");
        JsonArray records = new JsonArray();
        for (JsonElement e : backend.reference.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (empty(province) || "null".equals(province) || province.equals(str(c, "province"))) {
                records.add(project(c, "id", "enterpriseFullName"));
            }
        }
        return ok(records(records));
    }

    /** {records: [{code, <keys>...}]} of a reference list. */
    private JsonObject codeList(String list, String... keys) {
        JsonArray records = new JsonArray();
        for (JsonElement e : backend.reference.getAsJsonArray(list)) {
            String[] all = new String[keys.length + 1];
            all[0] = "code";
            System.arraycopy(keys, 0, all, 1, keys.length);
            records.add(project(e.getAsJsonObject(), all));
        }
        return ok(records(records));
    }

    /** Multipart part "file": kept and served back; answers UploadPicResultBean {url}. */
    private JsonObject upload(Request req) {
        Request.Part part = req.files.get("file");
        if (part == null || part.bytes.length == 0) {
            throw ApiException.bad("请选择要上传的图片");
        }
        String ext = "";
        int dot = part.fileName.lastIndexOf('.');
        if (dot >= 0) {
            ext = part.fileName.substring(dot).toLowerCase(Locale.ROOT);
        }
        String name = "upload-" + backend.nextId("upload") + ext;
        JsonObject out = new JsonObject();
        out.addProperty("url", backend.storeFile(name, part.contentType, part.bytes));
        return ok(out);
    }

    /** JSON RegisterDriverParamBean (registration) or DriverInfo (resubmission from person info):
     * stores the profile, puts it in review (approvalStatus 2) and ends the must-register state. */
    private JsonObject driverRegister(Request req) {
        JsonObject body = body(req);
        if (empty(str(body, "driverName"))) {
            throw ApiException.bad("请填写姓名");
        }
        JsonObject d = req.driver;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!DRIVER_FIXED.contains(e.getKey()) && !e.getValue().isJsonNull()) {
                d.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (d.has("driverPic") && d.get("driverPic").isJsonObject()) {
            d.getAsJsonObject("driverPic").addProperty("driverId", req.driverId());
        }
        JsonObject company = company(integer(d, "company", 0));
        if (company != null) {
            d.addProperty("companyName", str(company, "enterpriseFullName"));
            d.addProperty("enterpriseProvince", str(company, "province"));
        }
        d.addProperty("approvalStatus", 2);
        d.addProperty("registStatus", 1);
        d.remove("remark");
        d.addProperty("submissionTime", Backend.now());
        return ok(AuthRoutes.driverJson(backend, d));
    }

    /** JSON RegisterCarParamBean (registration) or VehicleBean (resubmission from car info): stores
     * the driver's vehicle with the names of its codes and puts it in review (approvalStatus 2). */
    private JsonObject carRegister(Request req) {
        JsonObject body = body(req);
        if (empty(str(body, "vehicleNumber"))) {
            throw ApiException.bad("请填写车牌号");
        }
        JsonObject d = req.driver;
        JsonObject v = d.has("vehicle") && d.get("vehicle").isJsonObject() ? d.getAsJsonObject("vehicle") : new JsonObject();
        for (String k : VEHICLE_KEYS) {
            if (body.has(k) && !body.get(k).isJsonNull()) {
                v.add(k, body.get(k).deepCopy());
            }
        }
        v.addProperty("vehicleColorName", name("vehicleColors", str(v, "vehiclePlateColorOde"), "name"));
        v.addProperty("vehicleName", name("vehicleTypes", str(v, "vehicleType"), "nameOne"));
        v.addProperty("vehicleEnergyTypeName", name("energyTypes", str(v, "vehicleEnergyType"), "name"));
        v.addProperty("insuranceCompanyName", name("insuranceCompanies", str(v, "insuranceCompany"), "name"));
        String companyId = str(v, "company");
        JsonObject company = null;
        try {
            company = companyId == null ? null : company(Integer.parseInt(companyId.trim()));
        } catch (NumberFormatException ignored) {
            company = null;
        }
        v.addProperty("carrier", companyId);
        v.addProperty("carrierName", company == null ? null : str(company, "enterpriseFullName"));
        v.addProperty("ownerName", str(d, "driverName"));
        v.addProperty("approvalStatus", 2);
        v.remove("remark");
        d.add("vehicle", v);
        d.addProperty("vehicleNumber", str(v, "vehicleNumber"));
        if (integer(d, "boundVehicleType", 0) == 0) {
            d.addProperty("boundVehicleType", 1);
        }
        if (integer(d, "registStatus", 0) != 1) {
            d.addProperty("registStatus", 1);
        }
        return ok(null);
    }

    private JsonObject company(int id) {
        for (JsonElement e : backend.reference.getAsJsonArray("companies")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The display name of a code in a reference list, or null. */
    private String name(String list, String code, String key) {
        for (JsonElement e : backend.reference.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (code != null && code.equals(str(o, "code"))) {
                return str(o, key);
            }
        }
        return null;
    }

    private static JsonObject cityBeans(JsonArray names) {
        JsonObject o = new JsonObject();
        o.add("provinceCityList", names);
        return o;
    }

    private static JsonObject records(JsonArray records) {
        JsonObject o = new JsonObject();
        o.add("records", records);
        return o;
    }
}
