// Stand-in for the default dynamic ranges: SDR only.
package dynamicrange;

public class DynamicRangeDefaults {
    public static final app.holder.TypedHolder DEFAULT = new app.holder.TypedHolder(7, new ProfilesImpl(null));
}
