/*
 * Holds the figures for one investment card (amount invested, estimated interest and a type
 * label), set once through the package-private constructor and read only through getters.
 */
package mvp.ui.home.invest;

public class InvestCardData{
    private double invest_amount;
    private double estimate_interest;
    private String type;

    InvestCardData(double invest_amount, double estimate_interest, String type) {
        this.invest_amount = invest_amount;
        this.estimate_interest = estimate_interest;
        this.type = type;
    }

    public double getInvestAmount() {
        return invest_amount;
    }

    public String getType() {
        return type;
    }

    public double getEstimateInterest() {
        return estimate_interest;
    }
}
