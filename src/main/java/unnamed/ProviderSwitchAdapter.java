/*
 * Picks the provider to create from kind: 0 yields a LegacyProvider and any other value a
 * BitmapCacheKey, each built around this adapter.
 */
package unnamed;

public final class ProviderSwitchAdapter extends ShimmerParamsBuilder {
    public final byte kind;

    public ProviderSwitchAdapter(byte kind) {
        super((byte) 2);
        this.kind = kind;
    }

    public final ProviderInterface createProvider() {
        switch (this.kind) {
            case 0:
                return new LegacyProvider(this);
            default:
                return new BitmapCacheKey(this);
        }
    }
}
