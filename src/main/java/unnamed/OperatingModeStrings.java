/*
 * Starts "OperatingMode(mode=" and returns whatever ClassMapper.finish builds from it, the mode
 * and ')'.
 */
package unnamed;

public abstract class OperatingModeStrings {
  public static String format(int operatingMode) {
    return ClassMapper.finish(new StringBuilder("OperatingMode(mode="), operatingMode, ')');
  }
}
