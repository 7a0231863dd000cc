package billing;

import java.util.List;

/**
 * Callback that receives a billing outcome with a list result.
 */
public interface ListResultListener {
    void onListResult(BillingOutcome result, List list);
}
