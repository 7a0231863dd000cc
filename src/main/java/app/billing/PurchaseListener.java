/*
 * Callback that receives a BillingOutcome together with a list of purchases.
 */
package app.billing;

import java.util.List;

import billing.BillingOutcome;

public interface PurchaseListener {
    void onPurchasesUpdated(BillingOutcome result, List<?> purchases);
}
