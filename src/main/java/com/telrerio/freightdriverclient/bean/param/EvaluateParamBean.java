/*
 * Carries a driver's evaluation: an id, a float score and the review text. The score is stored as
 * given with no range check, so any bound on it must be applied before setDriverSatisfaction is
 * called.
 */
package com.telrerio.freightdriverclient.bean.param;

public class EvaluateParamBean {

    private String id;
    private float driverSatisfaction;//评分
    private String driverEvaluationDetails;//评价内容

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getDriverSatisfaction() {
        return driverSatisfaction;
    }

    public void setDriverSatisfaction(float driverSatisfaction) {
        this.driverSatisfaction = driverSatisfaction;
    }

    public String getDriverEvaluationDetails() {
        return driverEvaluationDetails;
    }

    public void setDriverEvaluationDetails(String driverEvaluationDetails) {
        this.driverEvaluationDetails = driverEvaluationDetails;
    }
}
