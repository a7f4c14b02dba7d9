/*
 * Message class holding motion parameters: a transform, speed, minimum and maximum values,
 * friction, durations and three lists. One shared default instance is registered when the class
 * loads. dynamicMethod answers the runtime's numbered requests for the memo byte, schema, new
 * instances, builders and the default instance.
 */
package unnamed;

public final class MotionProfile extends LiteMessage {
    private static final MotionProfile zzd;
    private int zze;
    private MotionTransform zzf;
    private float zzh;
    private float zzi;
    private float zzj;
    private float zzk;
    private float zzl;
    private long zzo;
    private long zzp;
    private long zzq;
    private float zzr;
    private MotionEasing zzs;
    private byte zzt;
    private ProtoList zzg;
    private ProtoList zzm;
    private ProtoList zzn;

    static {
        MotionProfile motionProfile = new MotionProfile();
        zzd = motionProfile;
        ProtoMessage.registerDefaultInstance(MotionProfile.class, motionProfile);
    }

    public MotionProfile() {
        zzb = ByteStringLite.EMPTY;
        // zzt starts at 2 and is returned by request 1. All three lists begin as the same shared
        // empty list.
        this.zzt = (byte) 2;
        this.zzg = ObjectArrayList2.EMPTY;
        this.zzm = this.zzg;
        this.zzn = this.zzm;
    }

    /**
     * Bit 2 of zze records that the duration was set. getDuration alone cannot tell an unset
     * duration from one set to 0.
     */
    public final boolean hasDuration() {
        return (this.zze & 2) != 0;
    }

    public static MotionProfile getDefaultInstance() {
        return zzd;
    }

    public final MotionTransform getTransform() {
        MotionTransform transform = this.zzf;
        // An unset transform reads as MotionTransform's default instance instead of null.
        return transform == null ? MotionTransform.getDefaultInstance() : transform;
    }

    public final float getSpeed() {
        return this.zzh;
    }

    public final float getMinValue() {
        return this.zzj;
    }

    public final float getMaxValue() {
        return this.zzi;
    }

    public final float getFriction() {
        return this.zzk;
    }

    public final long getDuration() {
        return this.zzp;
    }

    public final ProtoList getTiming() {
        return this.zzn;
    }

    public final ProtoList getPath() {
        return this.zzg;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage message) {
        // Requests are shifted down by one. For example, i = 3 gives 2 and returns the schema
        // info, and i = 6 gives 5 and returns the default instance.
        int method = i - 1;
        if (method == 0) {
            return Byte.valueOf(this.zzt);
        }
        if (method == 2) {
            Object[] objArr = {"", "", "", PathPoint.class, "", "", "", "", "", TimingPoint.class, "",
                    MotionKeyframe.class, "", "", "", "", "", ""};
            return new MessageSchemaInfo(zzd, "", objArr);
        } else if (method == 3) {
            return new MotionProfile();
        } else {
            if (method == 4) {
                return new MotionProfileBuilder(zzd, (byte) 0);
            }
            if (method == 5) {
                return zzd;
            }
            // Any other number, such as i = 2, stores the memo byte: 1 when a message is passed, 0
            // when it is null.
            this.zzt = (byte) (message == null ? 0 : 1);
            return null;
        }
    }
}
