/*
 * Writes one stored price from In_AppPurchase into its label and is posted to the UI thread by
 * InAppPurchaseListener. Mode 0 writes the monthly price with " /Month", mode 1 the one-time price
 * as is, and any other value the yearly price with " /Year".
 */
package lorritix.web_development;

public final class PriceUpdater implements Runnable {
        public final int mode;
        public final In_AppPurchase purchase;
        public PriceUpdater(In_AppPurchase purchase,int mode)
        {
            this.mode = mode;
            this.purchase = purchase;
        }
        @Override
        public final void run() {
            switch (mode) {
                case 0:
                    purchase.monthlyPriceText.setText(purchase.monthlyPrice + " /Month");
                    break;
                case 1:
                    purchase.onetimePriceText.setText(purchase.onetimePrice);
                    break;
                default:
                    purchase.yearlyPriceText.setText(purchase.yearlyPrice + " /Year");
                    break;
            }
        }
}
