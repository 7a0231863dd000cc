package billing;

/**
 * An empty type with no fields or methods.
 */
public final class BillingDetails {
}
