package unnamed;

/**
 * Marker argument of MultiActionClickListener's VIP purchase constructor (kind 18); it carries
 * nothing and only selects that constructor.
 */
public final class VipActionToken {
}
