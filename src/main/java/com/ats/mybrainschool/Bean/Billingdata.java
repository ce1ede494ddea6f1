/*
 * Groups the billing part of a payment result: one Summary of totals plus a list of
 * Accountentrylist entries and a list of Feelist items, reached through
 * PaymentBean.getBillingdata().
 */
package com.ats.mybrainschool.Bean;

import java.util.List;

public class Billingdata {

    private Summary summary;
    /**
     * Both lists start as null, not empty, so their getters return null until a setter runs and
     * callers must check before iterating.
     */
    private List<Accountentrylist> accountentrylist = null;
    private List<Feelist> feelist = null;

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    public List<Accountentrylist> getAccountentrylist() {
        return accountentrylist;
    }

    public void setAccountentrylist(List<Accountentrylist> accountentrylist) {
        this.accountentrylist = accountentrylist;
    }

    public List<Feelist> getFeelist() {
        return feelist;
    }

    public void setFeelist(List<Feelist> feelist) {
        this.feelist = feelist;
    }

    @Override
    public String toString() {
        return "Billingdata{" +
                "summary=" + summary +
                ", accountentrylist=" + accountentrylist +
                ", feelist=" + feelist +
                '}';
    }
}
