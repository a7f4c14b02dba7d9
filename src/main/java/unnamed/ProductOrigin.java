package unnamed;

/** Stands for Firebase datatransport's ComplianceData.ProductIdOrigin: where an event's product id comes from. */
public enum ProductOrigin {
    EVENT_OVERRIDE
}
