// Stand-in for the freight backend: SMS codes (the SMS gateway stand-in logs each code it "sends"),
// login with a code issuing a token, and the driver's own profile (GET_SMS_CODE, APP_LOGIN, MY_INFO).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AuthRoutes extends Routes {

    static final int TOKEN_SECONDS = 7 * 24 * 3600;

    @Override
    public void register(Backend b) {
        b.route("app/get-sms-code", false, this::smsCode);
        b.route("app/app-login", false, this::login);
        b.route("app/my-info", true, this::myInfo);
    }

    /** Form param phone: 11 digits. Makes a fresh 4-digit code for the phone and "sends" it. */
    private JsonObject smsCode(Request req) {
        String phone = req.param("phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            throw ApiException.bad("请输入正确的11位手机号");
        }
        String code = String.format("%04d", backend.random.nextInt(10000));
        backend.pendingSms.put(phone, code);
        backend.lastSms.put(phone, code);
        System.out.println("[sms] 发送验证码到 " + phone + "：" + code);
        return ok(null);
    }

    /** JSON {phone, code}. The code is single-use; a phone never seen becomes a new driver who must
     * register (registStatus 3). Answers the driver (LoginResultBean) with a new token. */
    private JsonObject login(Request req) {
        JsonObject body = body(req);
        String phone = str(body, "phone");
        String code = str(body, "code");
        if (empty(phone)) {
            throw ApiException.bad("请输入手机号");
        }
        String expected = backend.pendingSms.get(phone);
        if (expected == null || !expected.equals(code)) {
            throw new ApiException(50001, "验证码不正确或失效");
        }
        backend.pendingSms.remove(phone);
        JsonObject d = backend.driverByPhone(phone);
        if (d == null) {
            d = newDriver(phone);
        }
        String token = newToken();
        int id = d.get("id").getAsInt();
        backend.tokens.put(token, id);
        backend.currentTokens.put(id, token);
        JsonObject auth = new JsonObject();
        auth.addProperty("accessToken", token);
        auth.addProperty("tokenType", "bearer");
        auth.addProperty("expiresIn", TOKEN_SECONDS);
        JsonObject out = driverJson(backend, d);
        out.add("authInfo", auth);
        return ok(out);
    }

    /** Param id (the driver id); answers the logged-in driver's profile. */
    private JsonObject myInfo(Request req) {
        return ok(driverJson(backend, req.driver));
    }

    private JsonObject newDriver(String phone) {
        int id = backend.nextId("driver");
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("numbering", String.format("SJ%06d", id));
        d.addProperty("drivingPhone", phone);
        d.addProperty("phoneNumber", phone);
        d.addProperty("registStatus", 3);
        d.addProperty("approvalStatus", 0);
        d.addProperty("joinType", 0);
        d.addProperty("occupationType", 0);
        d.addProperty("boundVehicleType", 0);
        d.addProperty("serviceStatus", 0);
        d.addProperty("status", 1);
        d.addProperty("isDeleted", 0);
        d.addProperty("createTime", Backend.now());
        d.addProperty("registerTime", Backend.now());
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("approvalStatus", 0);
        d.add("vehicle", vehicle);
        backend.drivers.put(id, d);
        return d;
    }

    private String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(backend.random.nextInt(16)));
        }
        return sb.toString();
    }

    /** The driver as the app's LoginResultBean / DriverInfo: the stored profile with its vehicle
     * (approvalStatus 0 when none is registered), company name and the computed order count and
     * amounts (carriageNumber, totalBalance, balance, withdrawalAmount). */
    static JsonObject driverJson(Backend b, JsonObject d) {
        JsonObject out = d.deepCopy();
        if (!out.has("vehicle") || !out.get("vehicle").isJsonObject()) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("approvalStatus", 0);
            out.add("vehicle", vehicle);
        }
        int company = integer(d, "company", 0);
        for (JsonElement e : b.reference.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == company) {
                out.addProperty("companyName", str(c, "enterpriseFullName"));
            }
        }
        int id = d.get("id").getAsInt();
        double total = 0;
        int count = 0;
        for (JsonObject o : b.finishedOrders(id)) {
            total += o.get("freightDriverReceives").getAsDouble();
            count++;
        }
        out.addProperty("carriageNumber", count);
        out.addProperty("totalBalance", Math.round(total * 100) / 100.0);
        double free = b.withdrawable(id);
        out.addProperty("balance", free);
        out.addProperty("withdrawalAmount", free);
        return out;
    }
}
