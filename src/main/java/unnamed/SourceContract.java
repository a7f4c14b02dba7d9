/*
 * Interface extending ContractBase that declares no members of its own.
 */
package unnamed;

public interface SourceContract extends ContractBase {
}
