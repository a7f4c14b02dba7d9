/*
 * Each createValue call builds a new Mapper from the stored gateway, the argument cast to
 * MapperInput, and a fresh context from MapperContexts.
 */
package unnamed;

public final class MapperFactory extends ShimmerParamsBuilder {
    public final Gateway gateway;

    public MapperFactory(Gateway gateway) {
        super((byte) 5);
        this.gateway = gateway;
    }

    @Override
    public final Object createValue(Object obj) {
        MapperInput input = (MapperInput) obj;
        MapperContext context = MapperContexts.create();
        return new Mapper(this.gateway, input, context);
    }
}
