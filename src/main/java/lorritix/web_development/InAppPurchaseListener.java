package lorritix.web_development;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * mode selects the product per method. In a(), 6 is one-time and others are subscriptions. In
 * launchPurchaseFlow, 2 uses no offer token while 4 and others use the first offer. In
 * storeSkuDetails, 0 is one-time, 1 yearly, others monthly.
 */
public final class InAppPurchaseListener implements G0.l_2 {
    public final int mode;
    public final In_AppPurchase purchase;
    public InAppPurchaseListener(In_AppPurchase purchase,int mode)
    {
        this.mode = mode;
        this.purchase = purchase;
    }

    @Override
    public void a(G0.h_2 billingResult, List list) {
        switch (mode)
        {
            case 6:
                if(billingResult.a == 0 && list != null)
                    purchase.handleOnetimePurchases(list);
                break;
            default:
                if(billingResult.a == 0 && list != null) {
                    purchase.handleMonthlyPurchases(list);
                    purchase.handleYearlyPurchases(list);
                }
                break;
        }
    }

    /**
     * Starts billing for the first product in innerList, or toasts why not: result.b on error, an
     * empty list, or no offer. innerList must be non-null when result.a is 0.
     */
    public void launchPurchaseFlow(G0.h_2 result, ArrayList innerList) {
        switch (mode)
        {
            case 2:
                if (result.a == 0) {
                    if(!innerList.isEmpty()) {
                        G0.k_2 productDetails = (G0.k_2) innerList.get(0);
                        // When productDetails.a() is null, a toast is shown and no flow starts.
                        if (productDetails.a() != null) {
                            D3.f_2 flowParamsBuilder = G0.g.a();
                            D3.f_2 productParamsBuilder = new D3.f_2(4);
                            productParamsBuilder.w(productDetails);
                            // The flow parameters always carry exactly one product.
                            List productParamsList = Collections.singletonList(productParamsBuilder.a());
                            flowParamsBuilder.s = new ArrayList<>(productParamsList);
                            G0.g flowParams = flowParamsBuilder.b();

                            purchase.billingClient.d(purchase, flowParams);
                        }else
                        Toast.makeText(purchase.getApplicationContext(),"Offer not available",Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(purchase.getApplicationContext(),"Purchase Item not Found",Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+result.b,Toast.LENGTH_SHORT).show();

                break;
            case 4:
                if (result.a == 0) {
                    if(!innerList.isEmpty()) {
                        G0.k_2 productDetails = (G0.k_2) innerList.get(0);
                        // Only the first offer is used. Its token must be non-empty, or this
                        // throws on the calling thread instead of showing a toast.
                        List offerDetailsList = productDetails.h;
                        if (offerDetailsList != null && !offerDetailsList.isEmpty()) {
                            String offerToken = ((G0.j_2) offerDetailsList.get(0)).a;
                            D3.f_2 flowParamsBuilder = G0.g.a();
                            D3.f_2 productParamsBuilder = new D3.f_2(4);
                            productParamsBuilder.w(productDetails);
                            if (TextUtils.isEmpty(offerToken)) {
                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                            // Set only after the check, so the builder never holds an empty token.
                            productParamsBuilder.t_3 = offerToken;
                            List productParamsList = Collections.singletonList(productParamsBuilder.a());
                            flowParamsBuilder.s = new ArrayList<>(productParamsList);
                            G0.g flowParams = flowParamsBuilder.b();

                            purchase.billingClient.d(purchase, flowParams);
                        }else
                            Toast.makeText(purchase.getApplicationContext(),"No offers available",Toast.LENGTH_SHORT).show();
                    }
                    else
                        Toast.makeText(purchase.getApplicationContext(),"Item not Found",Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+result.b,Toast.LENGTH_SHORT).show();
                break;
            default:
                // Same steps as mode 4.
                if (result.a == 0) {
                    if(!innerList.isEmpty()) {
                        G0.k_2 productDetails = (G0.k_2) innerList.get(0);
                        List offerDetailsList = productDetails.h;
                        if (offerDetailsList != null && !offerDetailsList.isEmpty()) {
                            String offerToken = ((G0.j_2) offerDetailsList.get(0)).a;
                            D3.f_2 flowParamsBuilder = G0.g.a();
                            D3.f_2 productParamsBuilder = new D3.f_2(4);
                            productParamsBuilder.w(productDetails);
                            if (TextUtils.isEmpty(offerToken)) {
                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                            productParamsBuilder.t_3 = offerToken;
                            List productParamsList = Collections.singletonList(productParamsBuilder.a());
                            flowParamsBuilder.s = new ArrayList<>(productParamsList);
                            G0.g flowParams = flowParamsBuilder.b();
                            purchase.billingClient.d(purchase, flowParams);
                        }else
                            Toast.makeText(purchase.getApplicationContext(),"No offers available",Toast.LENGTH_SHORT).show();
                    }
                    else
                        Toast.makeText(purchase.getApplicationContext(),"Item not Found",Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(purchase.getApplicationContext(),"Error: "+result.b,Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Stores price and currency from the first entry, marks that price fetched, posts a
     * PriceUpdater and saves the cache. PriceUpdater modes map 1 one-time, 2 yearly, 0 monthly. A
     * nonzero result or a null or empty list keeps the old values.
     */
    public void storeSkuDetails(G0.h_2 result, ArrayList innerList) {
        switch (mode)
        {
            case 0: //one-time
                if (result.a == 0 && innerList != null && innerList.size() > 0) {
                    SkuDetails skuDetails = (SkuDetails) innerList.get(0);
                    purchase.onetimePrice = skuDetails.b.optString("price");
                    purchase.onetimeCurrency = skuDetails.b.optString("price_currency_code");
                    purchase.onetimePriceFetched = true;
                    // The label update is posted to the UI thread, and savePriceCache runs without
                    // waiting for it.
                    purchase.runOnUiThread(new PriceUpdater(purchase, 1));
                    purchase.savePriceCache();
                }
                break;
            case 1: //yearly
                if(result.a == 0 && innerList != null && innerList.size() > 0) {
                    SkuDetails skuDetails = (SkuDetails) innerList.get(0);
                    purchase.yearlyPrice = skuDetails.b.optString("price");
                    purchase.yearlyCurrency = skuDetails.b.optString("price_currency_code");
                    purchase.yearlyPriceFetched = true;
                    purchase.runOnUiThread(new PriceUpdater(purchase, 2));
                    purchase.savePriceCache();
                }
                break;
            default: //monthly
                if(result.a == 0 && innerList != null && innerList.size() > 0) {
                    SkuDetails skuDetails = (SkuDetails) innerList.get(0);
                    purchase.monthlyPrice = skuDetails.b.optString("price");
                    purchase.monthlyCurrency = skuDetails.b.optString("price_currency_code");
                    purchase.monthlyPriceFetched = true;
                    purchase.runOnUiThread(new PriceUpdater(purchase, 0));
                    purchase.savePriceCache();
                }
                break;
        }
    }
}
