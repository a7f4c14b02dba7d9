package unnamed;

/** Stands for the event hooks' do-nothing handler (library internals): every hook keeps AbstractEventHandler's default. */
public final class NoOpEventHandler extends AbstractEventHandler {
}
