/*
 * Three priorities, declared in order: DEFAULT, VERY_LOW, HIGHEST.
 */
package unnamed;

public enum TaskPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;
}
