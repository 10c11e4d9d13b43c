/*
 * Bundles a project id, a coupon id and an agreement flag into one value.
 */
package mvp.ui.invest;

public class InvestData {

    public int projectId;
    public int couponId;
    public boolean isAgree;

    public InvestData(int id, int couponId, boolean isAgree){
        this.projectId = id;
        this.couponId = couponId;
        this.isAgree =isAgree;
    }
}
