/*
 * Declares the register and unregister command specs, each built with 1L, -1 and true. COMMANDS
 * lists them in that order.
 */
package unnamed;

public abstract class RegistrationCommands {
    public static final CommandSpec REGISTER = new CommandSpec(1L, -1, "register", true);
    public static final CommandSpec[] COMMANDS = {REGISTER, new CommandSpec(1L, -1, "unregister", true)};
}
