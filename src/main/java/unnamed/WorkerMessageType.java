/*
 * Eight worker message kinds, with MESSAGE_NOT_SET as the last constant.
 */
package unnamed;

public enum WorkerMessageType {

  REGISTER,
  AVAILABILITY,
  UPDATE_WORKER,
  UPDATE_JOB,
  PING,
  SIMULATE_JOB,
  MIGRATE_JOB,
  MESSAGE_NOT_SET;

}
