/*
 * Creates one measurement flag for the last deep link referrer campaign, with default false, when
 * the class first loads.
 */
package unnamed;

public final class DeepLinkFlags {
   public static final FeatureFlag LAST_DEEP_LINK_CAMPAIGN_FLAG;

   static {
      LAST_DEEP_LINK_CAMPAIGN_FLAG = FlagFactory.registry.createFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
   }
}
