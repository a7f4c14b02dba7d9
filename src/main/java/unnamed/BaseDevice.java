package unnamed;

/** Stands for the abstract device-readings value of a library's telemetry, which DeviceState implements. */
public abstract class BaseDevice {
}
