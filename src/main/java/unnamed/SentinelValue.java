package unnamed;

/** Stands for kotlinx-coroutines' Symbol: a marker compared by identity (SharedStateBase's DEFAULT and EMPTY). */
public final class SentinelValue {
}
