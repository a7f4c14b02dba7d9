package unnamed;

import java.util.UUID;

/** Stands for firebase-sessions' UuidGenerator: a fresh id each call. */
public interface ProcessSource {
    UUID next();
}
