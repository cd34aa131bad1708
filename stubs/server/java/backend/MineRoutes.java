// Stand-in for the freight backend: the "mine" tab's feedback (FEEDBACK). The profile itself is
// MY_INFO in AuthRoutes; registration and reference lists are in RegisterRoutes.
package backend;

import com.google.gson.JsonObject;

public class MineRoutes extends Routes {

    @Override
    public void register(Backend b) {
        b.route("app/feedback", true, this::feedback);
    }

    /** JSON FeedBackParamBean {complaint (name), complaintPhone, detailComplaint, serialNumber, wayBillNum}. */
    private JsonObject feedback(Request req) {
        JsonObject body = body(req);
        if (empty(str(body, "complaint"))) {
            throw ApiException.bad("请输入姓名");
        }
        if (empty(str(body, "complaintPhone"))) {
            throw ApiException.bad("请输入联系方式");
        }
        if (empty(str(body, "detailComplaint"))) {
            throw ApiException.bad("请输入问题描述");
        }
        JsonObject f = project(body, "complaint", "complaintPhone", "detailComplaint", "serialNumber", "wayBillNum");
        f.addProperty("id", backend.nextId("feedback"));
        f.addProperty("driverId", req.driverId());
        f.addProperty("createTime", Backend.now());
        backend.feedbacks.add(f);
        return ok(null);
    }
}
