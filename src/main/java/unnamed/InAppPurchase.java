/*
 * Immutable value object for a purchase event holding a name, an amount and a currency, with
 * equality and hashing over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Currency;

public final class InAppPurchase {
    public final String eventName;
    public final double amount;
    public final Currency currency;

    public InAppPurchase(String eventName, double amount, Currency currency) {
        // Throws NullPointerException for a null event name; currency is not checked here, but
        // equals and hashCode dereference it.
        eventName.getClass();
        this.eventName = eventName;
        this.amount = amount;
        this.currency = currency;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof InAppPurchase) {
                InAppPurchase other = (InAppPurchase) o;
                return Intrinsics.areEqual(this.eventName, other.eventName)
                        && Double.compare(this.amount, other.amount) == 0
                        && this.currency.equals(other.currency);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines as (nameHash * 31 + amountHash) * 31 + currencyHash, in the same field order
        // that equals uses.
        int hash = this.eventName.hashCode() * 31;
        int amountHash = Double.hashCode(this.amount);
        int multiply = (amountHash + hash) * 31;
        return this.currency.hashCode() + multiply;
    }

    public final String toString() {
        return "InAppPurchase(eventName=" + this.eventName + ", amount=" + this.amount + ", currency=" + this.currency + ")";
    }
}
