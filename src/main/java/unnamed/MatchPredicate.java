package unnamed;

public interface MatchPredicate {
    boolean matches(MatchTarget matchTarget);
}
