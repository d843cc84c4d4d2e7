/*
 * Lists the three VIP plans in adapter order, each with a title, a numeric current price, a
 * preformatted original price string and a rank from 1 to 3.
 */
package app.dialog2;

public enum VipType {
    MONTH("月度VIP", 16.8f, "￥48.8", 1),
    SEASON("季度VIP", 38.8f, "￥68.8", 2),
    YEAR("年度VIP", 88.8f, "￥188.8", 3);
    public final String title;
    public final float price;
    public final String originalPrice;
    public final int rank;

    VipType(String title, float price, String originalPrice, int rank) {
        this.title = title;
        this.price = price;
        this.originalPrice = originalPrice;
        this.rank = rank;
    }
}
