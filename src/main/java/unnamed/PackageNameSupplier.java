package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands for firebase-sessions' lazy process uuid (the value ProcessInfoProvider keeps as its package name): one id from the generator, as text. */
public final class PackageNameSupplier implements Function0 {
    public final ProcessSource source;

    public PackageNameSupplier(ProcessSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return source.next().toString();
    }
}
