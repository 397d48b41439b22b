/*
 * Immutable value holding a levelized estimate, a month count and a highest bill amount. Its
 * equals, hashCode and toString all cover exactly these three fields.
 */
package app.billing.model;

public final class LevelizedInformation {
    private final double levelizedEstimate;
    private final int monthCount;
    private final double highestBillAmount;

    public LevelizedInformation(double levelizedEstimate, int monthCount, double highestBillAmount) {
        this.levelizedEstimate = levelizedEstimate;
        this.monthCount = monthCount;
        this.highestBillAmount = highestBillAmount;
    }

    public final double getLevelizedEstimate() {
        return this.levelizedEstimate;
    }

    public final int getMonthCount() {
        return this.monthCount;
    }

    public final double getHighestBillAmount() {
        return this.highestBillAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LevelizedInformation)) {
            return false;
        } else {
            LevelizedInformation other = (LevelizedInformation) o;
            // Double.compare, not ==, makes two NaN estimates equal and treats 0.0 and -0.0 as
            // different, which keeps equals consistent with Double.hashCode.
            if (Double.compare(this.levelizedEstimate, other.levelizedEstimate) != 0) {
                return false;
            } else if (this.monthCount != other.monthCount) {
                return false;
            } else {
                return Double.compare(this.highestBillAmount, other.highestBillAmount) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes in field order with multiplier 31. For hashes h1, 2 and h3
        // the result is (h1*31 + 2)*31 + h3, and int overflow simply wraps.
        return (Double.hashCode(this.levelizedEstimate) * 31 + Integer.hashCode(this.monthCount)) * 31 + Double.hashCode(this.highestBillAmount);
    }

    @Override
    public String toString() {
        return "LevelizedInformation(levelizedEstimate=" + this.levelizedEstimate + ", monthCount=" + this.monthCount + ", highestBillAmount=" + this.highestBillAmount + ')';
    }
}
