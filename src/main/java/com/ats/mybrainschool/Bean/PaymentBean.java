/*
 * Top-level result of getPaymentData: a numeric status, a Userdata record and a Billingdata
 * record, which in turn holds the Summary totals and the entry and fee lists.
 */
package com.ats.mybrainschool.Bean;

public class PaymentBean {

    private Userdata userdata;
    /**
     * Nullable Integer; compare it with equals, or unbox only after a null check.
     */
    private Integer status;
    private Billingdata billingdata;

    public Userdata getUserdata() {
        return userdata;
    }

    public void setUserdata(Userdata userdata) {
        this.userdata = userdata;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Billingdata getBillingdata() {
        return billingdata;
    }

    public void setBillingdata(Billingdata billingdata) {
        this.billingdata = billingdata;
    }

    @Override
    public String toString() {
        return "PaymentBean{" +
                "userdata=" + userdata +
                ", status=" + status +
                ", billingdata=" + billingdata +
                '}';
    }
}
