// Stand-in for the freight backend: the supply hall, order details, the driver's orders by tab, the
// order's state moves with their time stamps, evaluation and location reports (SUPPLYHALL,
// ORDER_INFO, GO_TAKE_GOODS, MYORDER_LIST, ARRIVE_AT_LOADING_POINT, START_TRANSPORT_NEW,
// TERMINUSADQUEM, DRIVER_CONFIRM, START_TRANSPORT, ARRIVE_TRANSPORT, EVALUATE, UPLOAD_LOCATION).
// Order states: 1 in the hall, 2 taken, 3 on the way to the pickup, 4 loading, 5 in transport,
// 6 awaiting the driver's confirmation, 7 awaiting the shipper's, 8 finished, 9 cancelled, 10 rejected.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRoutes extends Routes {

    /** The app's OrderListBean.RecordsBean fields. */
    static final String[] RECORD_KEYS = {
            "id", "waybillNum", "stateOrder", "unit", "fleetName", "groundOne", "destination", "shipmentTime",
            "receivingTime", "cargoName", "cargoWeight", "remark", "shipper", "shipperPhone", "shipperSite",
            "consignee", "consigneePhone", "consigneeSite", "subdivisionNum", "dimensionOrigin",
            "longitudePlaceOrigin", "destinationDimension", "longitudeDestination", "orderReceiveTime",
            "beganTransportTime", "ksPicture", "driverName"};

    /** The app's OrderInfoBean fields. */
    static final String[] INFO_KEYS = {
            "id", "waybillNum", "stateOrder", "fleetName", "fleetPhone", "shipper", "shipperPhone", "consignee",
            "consigneePhone", "groundOne", "destination", "cargoName", "cargoWeight", "remark",
            "freightDriverReceives", "unit", "orderReceiveTime", "goTakeGoodsTime", "arrivalAtLoadingPointTime",
            "beganTransportTime", "arriveDestinationTime", "driverConfirmTime", "ddPicture", "vehicleNumber",
            "vehiclePlateColor", "driverName", "driverPhone", "drivingLicense", "dimensionOrigin",
            "longitudePlaceOrigin", "destinationDimension", "longitudeDestination", "driverSatisfaction",
            "driverEvaluationDetails", "shipperSatisfaction", "detailsShipperEvaluation", "isClockIn"};

    /** MYORDER_LIST's stateOrder is the tab of the home screen: the order states each tab holds. */
    static final Map<String, List<Integer>> TABS = new HashMap<>();

    static {
        TABS.put("1", Arrays.asList(2, 3, 4));      // taken
        TABS.put("2", Arrays.asList(5));            // in service
        TABS.put("3", Arrays.asList(6, 7));         // awaiting confirmation
        TABS.put("4", Arrays.asList(8, 9, 10));     // finished
        TABS.put("", Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10));
    }

    @Override
    public void register(Backend b) {
        b.route("app/supplyhall", true, this::hall);
        b.route("app/order-info", true, this::info);
        b.route("app/go-take-goods", true, this::take);
        b.route("app/myorder-list", true, this::myOrders);
        b.route("app/arrive-at-loading-point", true, req -> move(req, new int[]{3}, 4, "arrivalAtLoadingPointTime"));
        b.route("app/start-transport-new", true, req -> move(req, new int[]{4}, 5, "beganTransportTime"));
        b.route("app/terminusadquem", true, req -> move(req, new int[]{5}, 6, "arriveDestinationTime"));
        b.route("app/driver-confirm", true, this::driverConfirm);
        b.route("app/start-transport", true, this::startTransport);
        b.route("app/arrive-transport", true, this::arriveTransport);
        b.route("app/evaluate", true, this::evaluate);
        b.route("app/upload-location", true, this::uploadLocation);
    }

    /** Params current, size (driverNum): OrderListBean page of the orders in the hall (state 1). */
    private JsonObject hall(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : backend.orders) {
            if (state(o) == 1) {
                list.add(project(o, RECORD_KEYS));
            }
        }
        return ok(paged(list, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** JSON {waybillNum}: OrderInfoBean of an order in the hall or of this driver. */
    private JsonObject info(Request req) {
        JsonObject o = backend.orderByWaybill(str(body(req), "waybillNum"));
        if (o == null || (state(o) != 1 && driverOf(o) != req.driverId())) {
            throw ApiException.bad("订单不存在");
        }
        return ok(project(o, INFO_KEYS));
    }

    /** JSON StartServeParamBean {id, waybillNum, drivingPhone, longitude, latitude}: takes an order
     * of the hall (state 1), or one already assigned to this driver (state 2), for this driver: 3. */
    private JsonObject take(Request req) {
        JsonObject body = body(req);
        JsonObject o = find(body);
        if (o == null) {
            throw ApiException.bad("订单不存在");
        }
        int s = state(o);
        if (s == 2 && driverOf(o) != req.driverId()) {
            throw ApiException.bad("订单已被其他司机接单");
        }
        if (s != 1 && s != 2) {
            throw ApiException.bad("订单当前状态不能接单");
        }
        JsonObject d = req.driver;
        JsonObject v = d.has("vehicle") && d.get("vehicle").isJsonObject() ? d.getAsJsonObject("vehicle") : new JsonObject();
        o.addProperty("driverId", req.driverId());
        o.addProperty("driverName", str(d, "driverName"));
        o.addProperty("driverPhone", str(d, "drivingPhone"));
        o.addProperty("drivingLicense", str(d, "drivingLicense"));
        o.addProperty("vehicleNumber", str(v, "vehicleNumber"));
        o.addProperty("vehiclePlateColor", str(v, "vehicleColorName"));
        if (str(o, "orderReceiveTime") == null) {
            o.addProperty("orderReceiveTime", Backend.now());
        }
        o.addProperty("goTakeGoodsTime", Backend.now());
        o.addProperty("stateOrder", 3);
        return ok(null);
    }

    /** Params current, size, stateOrder (the tab "1".."4", "" for all), driverNum: this driver's
     * orders of that tab, latest taken first. */
    private JsonObject myOrders(Request req) {
        String tab = req.param("stateOrder");
        List<Integer> states = TABS.get(tab == null ? "" : tab.trim());
        if (states == null) {
            throw ApiException.bad("stateOrder 只能是 1、2、3、4 或空");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : backend.orders) {
            if (driverOf(o) == req.driverId() && states.contains(state(o))) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> String.valueOf(str(b, "orderReceiveTime")).compareTo(String.valueOf(str(a, "orderReceiveTime"))));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : mine) {
            list.add(project(o, RECORD_KEYS));
        }
        return ok(paged(list, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** JSON StartServeParamBean: moves this driver's order from one of the states in from to to,
     * stamping the time field the order timeline reads. */
    private JsonObject move(Request req, int[] from, int to, String timeField) {
        JsonObject o = mine(req, body(req));
        requireState(o, from);
        o.addProperty(timeField, Backend.now());
        if (to == 4) {
            o.addProperty("isClockIn", 1);
        }
        o.addProperty("stateOrder", to);
        return ok(null);
    }

    /** JSON DriverConfirmParamBean {id, waybillNum, drivingPhone, longitude, latitude, ddPicture,
     * unitNumber}: the driver confirms delivery with receipt photos, 5/6 -> 7. */
    private JsonObject driverConfirm(Request req) {
        JsonObject body = body(req);
        JsonObject o = mine(req, body);
        requireState(o, new int[]{5, 6});
        JsonArray pics = body.has("ddPicture") && body.get("ddPicture").isJsonArray() ? body.getAsJsonArray("ddPicture") : new JsonArray();
        if (pics.size() == 0) {
            throw ApiException.bad("请上传回单照片");
        }
        if (str(o, "arriveDestinationTime") == null) {
            o.addProperty("arriveDestinationTime", Backend.now());
        }
        o.add("ddPicture", pics.deepCopy());
        o.addProperty("unitNumber", str(body, "unitNumber"));
        o.addProperty("driverConfirmTime", Backend.now());
        o.addProperty("stateOrder", 7);
        return ok(null);
    }

    /** Older flow (node clock-in), JSON StartTransportParamBean {id, ksPicture}: begins the trip of a
     * taken order, 2 -> 3 (the node screen's "transporting" state); answers the order's row. */
    private JsonObject startTransport(Request req) {
        JsonObject body = body(req);
        JsonObject o = mine(req, body);
        requireState(o, new int[]{2});
        if (str(o, "goTakeGoodsTime") == null) {
            o.addProperty("goTakeGoodsTime", Backend.now());
        }
        o.addProperty("beganTransportTime", Backend.now());
        if (body.has("ksPicture") && body.get("ksPicture").isJsonArray()) {
            o.add("ksPicture", body.getAsJsonArray("ksPicture").deepCopy());
        }
        o.addProperty("stateOrder", 3);
        return ok(project(o, RECORD_KEYS));
    }

    /** Older flow, JSON ArriveTransportParamBean {id, ddPicture, unitNumber}: arrival at the
     * destination from the node screen's "transporting" state, 3 -> 6; answers the order's row. */
    private JsonObject arriveTransport(Request req) {
        JsonObject body = body(req);
        JsonObject o = mine(req, body);
        requireState(o, new int[]{3});
        o.addProperty("arriveDestinationTime", Backend.now());
        if (body.has("ddPicture") && body.get("ddPicture").isJsonArray()) {
            o.add("ddPicture", body.getAsJsonArray("ddPicture").deepCopy());
        }
        o.addProperty("unitNumber", str(body, "unitNumber"));
        o.addProperty("stateOrder", 6);
        return ok(project(o, RECORD_KEYS));
    }

    /** JSON EvaluateParamBean {id, driverSatisfaction 1-5, driverEvaluationDetails}: the driver's
     * evaluation of an order awaiting confirmation or finished (6, 7, 8), once. */
    private JsonObject evaluate(Request req) {
        JsonObject body = body(req);
        JsonObject o = mine(req, body);
        requireState(o, new int[]{6, 7, 8});
        double stars = dbl(body, "driverSatisfaction", 0);
        if (stars < 1 || stars > 5) {
            throw ApiException.bad("请选择评分");
        }
        if (empty(str(body, "driverEvaluationDetails"))) {
            throw ApiException.bad("请输入评价内容");
        }
        if (dbl(o, "driverSatisfaction", 0) > 0) {
            throw ApiException.bad("订单已评价");
        }
        o.addProperty("driverSatisfaction", stars);
        o.addProperty("driverEvaluationDetails", str(body, "driverEvaluationDetails"));
        return ok(null);
    }

    /** JSON UploadLocationParamBean {driverCode, driverName, wayBillNum, longitude, dimensionality}. */
    private JsonObject uploadLocation(Request req) {
        JsonObject body = body(req);
        if (empty(str(body, "longitude")) || empty(str(body, "dimensionality"))) {
            throw ApiException.bad("缺少经纬度");
        }
        JsonObject l = project(body, "driverCode", "driverName", "wayBillNum", "longitude", "dimensionality");
        l.addProperty("driverId", req.driverId());
        l.addProperty("time", Backend.now());
        backend.locations.add(l);
        return ok(null);
    }

    // ---- helpers ----

    /** The order a body names by waybillNum, else by id. */
    private JsonObject find(JsonObject body) {
        JsonObject o = backend.orderByWaybill(str(body, "waybillNum"));
        if (o == null) {
            int id = integer(body, "id", -1);
            o = id < 0 ? null : backend.orderById(id);
        }
        return o;
    }

    /** The order a body names, which must be this driver's. */
    private JsonObject mine(Request req, JsonObject body) {
        JsonObject o = find(body);
        if (o == null || driverOf(o) != req.driverId()) {
            throw ApiException.bad("订单不存在");
        }
        return o;
    }

    private static void requireState(JsonObject o, int[] allowed) {
        int s = state(o);
        for (int a : allowed) {
            if (a == s) {
                return;
            }
        }
        throw ApiException.bad("订单当前状态（" + s + "）不能进行此操作");
    }

    static int state(JsonObject o) {
        return o.get("stateOrder").getAsInt();
    }

    static int driverOf(JsonObject o) {
        JsonElement e = o.get("driverId");
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
