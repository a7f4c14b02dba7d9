package unnamed;

import com.google.android.gms.common.Feature;

/** Stands for play-services phenotype's feature list: the features its client requires of the service; no file names one, so it requires none. */
public final class ServiceFeatures {
    public static final Feature[] PHENOTYPE_FEATURES = new Feature[0];

    private ServiceFeatures() {}
}
