package unnamed;

/** The country sheet's rows: ClickDispatcher kind 11 saves the picked country through it. */
public final class ProfileSaveListener {
    public final ProfileSaveContext context;

    public ProfileSaveListener(ProfileSaveContext context) {
        this.context = context;
    }
}
