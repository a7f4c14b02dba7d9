package unnamed;

/** Stands for Firebase datatransport's ComplianceData, the abstract value that ComplianceData fills. */
public abstract class ValueBase {
}
