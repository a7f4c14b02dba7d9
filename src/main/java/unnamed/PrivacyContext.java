package unnamed;

/** Stands for Firebase datatransport's ExternalPrivacyContext, which an event's compliance data carries. */
public class PrivacyContext {
}
