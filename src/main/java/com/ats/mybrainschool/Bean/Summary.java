/*
 * Holds the billing totals reached through Billingdata.getSummary() as four nullable whole-number
 * fields with plain getters and setters.
 */
package com.ats.mybrainschool.Bean;

public class Summary {

    /**
     * Nothing here computes or cross-checks these totals; balance is stored as given, not derived
     * from the total minus the paid amount and discount.
     */
    private Integer balance;
    private Integer paidamount;
    private Integer discount;
    private Integer totalamount;

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Integer getPaidamount() {
        return paidamount;
    }

    public void setPaidamount(Integer paidamount) {
        this.paidamount = paidamount;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(Integer totalamount) {
        this.totalamount = totalamount;
    }

    @Override
    public String toString() {
        return "Summary{" +
                "balance=" + balance +
                ", paidamount=" + paidamount +
                ", discount=" + discount +
                ", totalamount=" + totalamount +
                '}';
    }
}
