// Stand-in for the freight backend: the driver's wallet, account flow and withdrawals (MY_WALLET,
// WITHDRWABL_NO_LIST, WITHDRWABL, WITHDRWABL_LIST). Finished orders (state 8) earn their freight;
// a withdrawal application holds some of them: type 1 applied, 2 approved (processing),
// 3 rejected (its orders may be withdrawn again), 4 paid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class WalletRoutes extends Routes {

    @Override
    public void register(Backend b) {
        b.route("app/my-wallet", true, this::wallet);
        b.route("app/withdrwabl-no-list", true, this::unwithdrawn);
        b.route("app/withdrwabl", true, this::withdraw);
        b.route("app/withdrwabl-list", true, this::applications);
    }

    /** Param driverNum: WalletBean {balance (withdrawable), grossRevenueCarrier, waybillNumber,
     * runningWater [{name, time, money}] latest first}. */
    private JsonObject wallet(Request req) {
        int id = req.driverId();
        List<JsonObject> water = new ArrayList<>();
        double gross = 0;
        List<JsonObject> finished = backend.finishedOrders(id);
        for (JsonObject o : finished) {
            gross += o.get("freightDriverReceives").getAsDouble();
            water.add(flow("运费收入（" + str(o, "waybillNum") + "）", str(o, "orderCompletionTime"),
                    o.get("freightDriverReceives").getAsDouble()));
        }
        for (JsonObject w : backend.withdrawals) {
            if (w.get("driverId").getAsInt() == id && w.get("type").getAsInt() == 4) {
                water.add(flow("提现（" + str(w, "withdrawalNum") + "）", str(w, "auditTime"), -amount(w)));
            }
        }
        water.sort((a, b) -> String.valueOf(str(b, "time")).compareTo(String.valueOf(str(a, "time"))));
        JsonObject out = new JsonObject();
        out.addProperty("balance", backend.withdrawable(id));
        out.addProperty("grossRevenueCarrier", round(gross));
        out.addProperty("waybillNumber", finished.size());
        out.add("runningWater", array(water));
        return ok(out);
    }

    /** Params driverNum, current, size: UnWithdrawablBean page of the finished orders not held by an
     * application [{id, waybillNum, orderCompletionTime, freightDriverReceives}]. */
    private JsonObject unwithdrawn(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : backend.finishedOrders(req.driverId())) {
            if (!backend.inWithdrawal(o)) {
                list.add(project(o, "id", "waybillNum", "orderCompletionTime", "freightDriverReceives"));
            }
        }
        return ok(paged(list, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** JSON WithdrawablParamBean {driverNum, beneficiaryBankName, receivingBankCard, wayBills [{id}]}:
     * a new application (type 1) for those orders. */
    private JsonObject withdraw(Request req) {
        JsonObject body = body(req);
        String bank = str(body, "beneficiaryBankName");
        String card = str(body, "receivingBankCard");
        if (empty(bank) || empty(card)) {
            throw ApiException.bad("请填写收款银行和银行卡号");
        }
        JsonArray bills = body.has("wayBills") && body.get("wayBills").isJsonArray() ? body.getAsJsonArray("wayBills") : new JsonArray();
        if (bills.size() == 0) {
            throw ApiException.bad("请选择要提现的订单");
        }
        JsonArray ids = new JsonArray();
        for (JsonElement e : bills) {
            int orderId = integer(e.getAsJsonObject(), "id", -1);
            JsonObject o = backend.orderById(orderId);
            if (o == null || OrderRoutes.driverOf(o) != req.driverId() || OrderRoutes.state(o) != 8
                    || backend.inWithdrawal(o) || ids.contains(new JsonPrimitive(orderId))) {
                throw ApiException.bad("订单不可提现：" + (o == null ? String.valueOf(orderId) : str(o, "waybillNum")));
            }
            ids.add(orderId);
        }
        int id = backend.nextId("withdrawal");
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("withdrawalNum", "TX" + Backend.today("yyyyMMdd") + String.format("%04d", id));
        w.addProperty("driverId", req.driverId());
        w.addProperty("type", 1);
        w.add("orderIds", ids);
        w.addProperty("submissionTime", Backend.now());
        w.addProperty("beneficiaryBankName", bank);
        w.addProperty("receivingBankCard", card);
        backend.withdrawals.add(w);
        req.driver.addProperty("bankName", bank);
        req.driver.addProperty("bankCardNumber", card);
        return ok(null);
    }

    /** Params driverNum, current, size, typee (1-4): WithDrawablingBean page of this driver's
     * applications of that type, latest first, each with its orders. */
    private JsonObject applications(Request req) {
        int type = req.intParam("typee", -1);
        if (type < 1 || type > 4) {
            throw ApiException.bad("typee 只能是 1、2、3 或 4");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : backend.withdrawals) {
            if (w.get("driverId").getAsInt() == req.driverId() && w.get("type").getAsInt() == type) {
                mine.add(w);
            }
        }
        mine.sort((a, b) -> String.valueOf(str(b, "submissionTime")).compareTo(String.valueOf(str(a, "submissionTime"))));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : mine) {
            JsonObject r = project(w, "withdrawalNum", "dismissReason", "auditTime", "submissionTime", "transactionSerialNum", "type");
            JsonArray bills = new JsonArray();
            for (JsonElement e : w.getAsJsonArray("orderIds")) {
                JsonObject o = backend.orderById(e.getAsInt());
                if (o != null) {
                    bills.add(project(o, "waybillNum", "orderCompletionTime", "freightDriverReceives"));
                }
            }
            r.add("wayBills", bills);
            r.addProperty("withdrawalAmount", amount(w));
            list.add(r);
        }
        return ok(paged(list, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** The sum of an application's orders' freight. */
    private double amount(JsonObject w) {
        double sum = 0;
        for (JsonElement e : w.getAsJsonArray("orderIds")) {
            JsonObject o = backend.orderById(e.getAsInt());
            if (o != null) {
                sum += o.get("freightDriverReceives").getAsDouble();
            }
        }
        return round(sum);
    }

    private static JsonObject flow(String name, String time, double money) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("time", time);
        f.addProperty("money", round(money));
        return f;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
