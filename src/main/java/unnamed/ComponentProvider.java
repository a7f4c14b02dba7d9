/*
 * Supplies, on each get call, the value reached through the module's component and that
 * component's parent, read afresh every time.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentProvider implements Provider {

    public final ComponentModule module;

    public ComponentProvider(ComponentModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return module.component.parent.value;
    }
}
