/*
 * Final subclass of LogSite that declares no members, so every behaviour is inherited unchanged.
 */
package unnamed;

public final class BaseAlias extends LogSite {
}
