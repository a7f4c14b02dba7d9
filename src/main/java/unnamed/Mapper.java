package unnamed;

/** What MapperFactory makes once per key: the key with the shared gateway and its own context. */
public final class Mapper {
    public final Gateway gateway;
    public final MapperInput input;
    public final MapperContext context;

    public Mapper(Gateway gateway, MapperInput input, MapperContext context) {
        this.gateway = gateway;
        this.input = input;
        this.context = context;
    }
}
