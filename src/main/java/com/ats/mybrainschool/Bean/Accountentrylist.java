/*
 * Holds one account entry of a billing record: whole-number money fields plus a date and a status
 * kept as text, each read and written through plain getters and setters with no checks.
 * Billingdata keeps a list of these entries, and PaymentBean carries that Billingdata as the
 * result of getPaymentData in InterfaceApi.
 */
package com.ats.mybrainschool.Bean;

public class Accountentrylist {

    /**
     * Every numeric field is a boxed Integer that stays null until set, so unboxing one into an
     * int without a null check throws NullPointerException; the fields hold whole units only, with
     * no fraction.
     */
    private Integer amount;
    private Integer balance;
    private Integer billamount;
    private Integer closingcredit;
    /**
     * The date is kept as an unparsed string, so any format check or ordering by date is left to
     * the caller.
     */
    private String date;
    private Integer discount;
    private Integer openingcredit;
    private Integer paidagainstbill;
    private String status;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Integer getBillamount() {
        return billamount;
    }

    public void setBillamount(Integer billamount) {
        this.billamount = billamount;
    }

    public Integer getPaidagainstbill() {
        return paidagainstbill;
    }

    public void setPaidagainstbill(Integer paidagainstbill) {
        this.paidagainstbill = paidagainstbill;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getClosingcredit() {
        return closingcredit;
    }

    public void setClosingcredit(Integer closingcredit) {
        this.closingcredit = closingcredit;
    }

    public Integer getOpeningcredit() {
        return openingcredit;
    }

    public void setOpeningcredit(Integer openingcredit) {
        this.openingcredit = openingcredit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    @Override
    public String toString() {
        // Fields are printed in getter order rather than declaration order; text fields are
        // wrapped in single quotes and unset fields print as null.
        return "Accountentrylist{" +
                "amount=" + amount +
                ", balance=" + balance +
                ", billamount=" + billamount +
                ", paidagainstbill=" + paidagainstbill +
                ", status='" + status + '\'' +
                ", closingcredit=" + closingcredit +
                ", openingcredit=" + openingcredit +
                ", date='" + date + '\'' +
                ", discount=" + discount +
                '}';
    }
}
