package unnamed;

// Stands in for Dagger's generated internals: a module, its component and the parent component that holds the value.
public final class ComponentModule {
    public final Component component;

    public ComponentModule(Component component) {
        this.component = component;
    }

    public static final class Component {
        public final Parent parent;

        public Component(Parent parent) {
            this.parent = parent;
        }
    }

    public static final class Parent {
        public final Object value;

        public Parent(Object value) {
            this.value = value;
        }
    }
}
