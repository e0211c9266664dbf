/*
 * Turns Google Play Billing query results into actions on the In_AppPurchase screen. Purchase-list
 * results go to the screen's one-time or subscription handlers. Product-details results build
 * single-product BillingFlowParams and launch the purchase flow on the screen's billing client.
 * Legacy SKU-details results copy price and currency into the screen's fields and set its fetched
 * flag. They then schedule a PriceUpdater on the UI thread and save the price cache. Each instance
 * serves one product, chosen by mode, and reaches the client and price fields through the shared
 * purchase reference.
 */
package lorritix.web_development;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * mode selects the product per method. In onQueryPurchasesResponse, 6 is one-time and others are
 * subscriptions. In onProductDetailsResponse, 2 uses no offer token while 4 and others use the
 * first offer. In onSkuDetailsResponse, 0 is one-time, 1 yearly, others monthly.
 */
public final class InAppPurchaseListener implements PurchasesResponseListener, ProductDetailsResponseListener, SkuDetailsResponseListener {
    /**
     * Fixed per instance and read by all three callbacks, each of which maps the value
     * differently.
     */
    public final int mode;
    public final In_AppPurchase purchase;
    public InAppPurchaseListener(In_AppPurchase purchase,int mode)
    {
        this.mode = mode;
        this.purchase = purchase;
    }

    /**
     * On code 0 with a non-null list, mode 6 passes the list to handleOnetimePurchases. Any other
     * mode passes the same list to both handleMonthlyPurchases and handleYearlyPurchases, so each
     * of them sees every subscription purchase. A nonzero code or a null list does nothing.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (mode)
        {
            case 6:
                if(billingResult.getResponseCode() == 0 && list != null)
                    purchase.handleOnetimePurchases(list);
                break;
            default:
                if(billingResult.getResponseCode() == 0 && list != null) {
                    purchase.handleMonthlyPurchases(list);
                    purchase.handleYearlyPurchases(list);
                }
                break;
        }
    }

    /**
     * Starts billing for the first product in innerList, or toasts why not: the debug message on
     * error, an empty list, or no offer. innerList must be non-null when the response code is 0.
     */
    public void onProductDetailsResponse(BillingResult result, List innerList) {
        switch (mode)
        {
            case 2:
                if (result.getResponseCode() == 0) {
                    if(!innerList.isEmpty()) {
                        // Only the first product is used, and any further entries are ignored.
                        ProductDetails productDetails = (ProductDetails) innerList.get(0);
                        // When getOneTimePurchaseOfferDetails() is null, a toast is shown and no flow starts.
                        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                            // A one-time product needs no offer token, so the params carry only
                            // the product details.
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            productParamsBuilder.setProductDetails(productDetails);
                            List productParamsList = Collections.singletonList(productParamsBuilder.build());
                            flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));
                            BillingFlowParams flowParams = flowParamsBuilder.build();

                            // The result of the purchase does not come back through this method.
                            // It goes to the listener passed to the client builder's setListener,
                            // which PurchaseClickListener sets to the purchase screen.
                            purchase.billingClient.launchBillingFlow(purchase, flowParams);
                        }else
                        Toast.makeText(purchase.getApplicationContext(),"Offer not available",Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(purchase.getApplicationContext(),"Purchase Item not Found",Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+result.getDebugMessage(),Toast.LENGTH_SHORT).show();

                break;
            // Mode 4 and the default branch run the same steps: first product, first subscription
            // offer, and that offer's token on the params.
            case 4:
                if (result.getResponseCode() == 0) {
                    if(!innerList.isEmpty()) {
                        ProductDetails productDetails = (ProductDetails) innerList.get(0);
                        // This may be null or empty for a product with no subscription offers, and
                        // both cases lead to the "No offers available" toast.
                        List offerDetailsList = productDetails.getSubscriptionOfferDetails();
                        if (offerDetailsList != null && !offerDetailsList.isEmpty()) {
                            // Only the first offer's token is used, whatever other offers follow
                            // it.
                            String offerToken = ((ProductDetails.SubscriptionOfferDetails) offerDetailsList.get(0)).getOfferToken();
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            productParamsBuilder.setProductDetails(productDetails);
                            // An empty token throws instead of showing a toast, so it surfaces as
                            // an uncaught exception inside this callback.
                            if (TextUtils.isEmpty(offerToken)) {
                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                            productParamsBuilder.setOfferToken(offerToken);
                            List productParamsList = Collections.singletonList(productParamsBuilder.build());
                            flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));
                            BillingFlowParams flowParams = flowParamsBuilder.build();

                            purchase.billingClient.launchBillingFlow(purchase, flowParams);
                        }else
                            Toast.makeText(purchase.getApplicationContext(),"No offers available",Toast.LENGTH_SHORT).show();
                    }
                    else
                        Toast.makeText(purchase.getApplicationContext(),"Item not Found",Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+result.getDebugMessage(),Toast.LENGTH_SHORT).show();
                break;
            // The same flow as mode 4, reached by every mode other than 2 and 4.
            default:
                if (result.getResponseCode() == 0) {
                    if(!innerList.isEmpty()) {
                        ProductDetails productDetails = (ProductDetails) innerList.get(0);
                        List offerDetailsList = productDetails.getSubscriptionOfferDetails();
                        if (offerDetailsList != null && !offerDetailsList.isEmpty()) {
                            String offerToken = ((ProductDetails.SubscriptionOfferDetails) offerDetailsList.get(0)).getOfferToken();
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            productParamsBuilder.setProductDetails(productDetails);
                            if (TextUtils.isEmpty(offerToken)) {
                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                            productParamsBuilder.setOfferToken(offerToken);
                            List productParamsList = Collections.singletonList(productParamsBuilder.build());
                            flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));
                            BillingFlowParams flowParams = flowParamsBuilder.build();
                            purchase.billingClient.launchBillingFlow(purchase, flowParams);
                        }else
                            Toast.makeText(purchase.getApplicationContext(),"No offers available",Toast.LENGTH_SHORT).show();
                    }
                    else
                        Toast.makeText(purchase.getApplicationContext(),"Item not Found",Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+result.getDebugMessage(),Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Legacy SKU callback. On code 0 with at least one entry, the first SkuDetails supplies the
     * formatted price and currency code for the mode's product. Any other result leaves the stored
     * prices and labels as they were.
     */
    public void onSkuDetailsResponse(BillingResult result, List innerList) {
        switch (mode)
        {
            case 0: //one-time
                // The size check also covers an empty list. A null list or a nonzero code is
                // skipped without any message.
                if (result.getResponseCode() == 0 && innerList != null && innerList.size() > 0) {
                    SkuDetails skuDetails = (SkuDetails) innerList.get(0);
                    // getPrice() returns a formatted display string, so PriceUpdater shows it as
                    // is.
                    purchase.onetimePrice = skuDetails.getPrice();
                    purchase.onetimeCurrency = skuDetails.getPriceCurrencyCode();
                    purchase.onetimePriceFetched = true;
                    // PriceUpdater numbers differ from this method's modes: one-time uses updater
                    // 1, yearly uses 2 and monthly uses 0.
                    purchase.runOnUiThread(new PriceUpdater(purchase, 1));
                    // The cache is saved after each single price, so it may hold one new price
                    // next to older ones.
                    purchase.savePriceCache();
                }
                break;
            case 1: //yearly
                if(result.getResponseCode() == 0 && innerList != null && innerList.size() > 0) {
                    SkuDetails skuDetails = (SkuDetails) innerList.get(0);
                    purchase.yearlyPrice = skuDetails.getPrice();
                    purchase.yearlyCurrency = skuDetails.getPriceCurrencyCode();
                    purchase.yearlyPriceFetched = true;
                    purchase.runOnUiThread(new PriceUpdater(purchase, 2));
                    purchase.savePriceCache();
                }
                break;
            default: //monthly
                if(result.getResponseCode() == 0 && innerList != null && innerList.size() > 0) {
                    SkuDetails skuDetails = (SkuDetails) innerList.get(0);
                    purchase.monthlyPrice = skuDetails.getPrice();
                    purchase.monthlyCurrency = skuDetails.getPriceCurrencyCode();
                    purchase.monthlyPriceFetched = true;
                    purchase.runOnUiThread(new PriceUpdater(purchase, 0));
                    purchase.savePriceCache();
                }
                break;
        }
    }
}
