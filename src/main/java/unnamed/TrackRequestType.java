/*
 * Six track request kinds as plain constants, without fields or behaviour.
 */
package unnamed;

public enum TrackRequestType {
    ROOM_COMPOSITE,
    WEB,
    PARTICIPANT,
    TRACK_COMPOSITE,
    TRACK,
    REQUEST_NOT_SET
}
