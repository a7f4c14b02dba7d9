package unnamed;

/** Stands for the Kotlin companion object of ParticipantPermission, which holds nothing the copies call. */
public final class ParticipantPermissionCompanion {
}
