/*
 * Tells whether a path's last name lacks a ".class" ending, trying the primary separator first and
 * the secondary one only when the primary is absent.
 */
package unnamed;

public abstract class ClassFileFilter {
   public static boolean isNonClassFile(FilePath file) {
      ByteText path = file.bytes;
      int index = ByteText.lastIndexOf(path, PathSeparators.PRIMARY);
      if (index == -1) {
         index = ByteText.lastIndexOf(file.bytes, PathSeparators.SECONDARY);
      }

      if (index != -1) {
         path = ByteText.slice(path, index + 1, 0, 2);
      } else if (file.driveLetter() != null && path.size() == 2) {
         // A bare two-character drive path such as "C:" has no name, so it counts as a non-class
         // file.
         path = ByteText.EMPTY;
      }

      return !StringSearch.endsWith(path.asString(), ".class", true);
   }
}
