package unnamed;

/** Told the date of birth that the user picked, as yyyy-MM-dd. */
public interface DateSelectionListener {
    void updateDateOfBirth(String dob);
}
