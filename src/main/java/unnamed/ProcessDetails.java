/*
 * Immutable value describing a process by name, pid, importance and a default-process flag. equals
 * and hashCode both use all four fields, so equal objects always hash alike. toString lists the
 * same four fields. processName must be non-null, because equals and hashCode dereference it.
 */
package unnamed;

public final class ProcessDetails extends AbstractProcessDetails {
   public final boolean defaultProcess;
   public final int importance;
   public final int pid;
   public final String processName;

   public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
      this.processName = processName;
      this.pid = pid;
      this.importance = importance;
      this.defaultProcess = defaultProcess;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof AbstractProcessDetails) {
            ProcessDetails details = (ProcessDetails)((AbstractProcessDetails)other);
            if (this.processName.equals(details.processName) && this.pid == details.pid && this.importance == details.importance && this.defaultProcess == details.defaultProcess) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = this.processName.hashCode();
      int pid = this.pid;
      int importance = this.importance;
      int defaultHash;
      if (this.defaultProcess) {
         defaultHash = 1231;
      } else {
         defaultHash = 1237;
      }

      // Each field is folded in as XOR followed by a multiply by 1000003, in the order name, pid,
      // importance, flag. The flag contributes 1231 for true and 1237 for false, matching
      // Boolean.hashCode.
      return (((nameHash ^ 1000003) * 1000003 ^ pid) * 1000003 ^ importance) * 1000003 ^ defaultHash;
   }

   @Override
   public final String toString() {
      return "ProcessDetails{processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", defaultProcess=" + this.defaultProcess + "}";
   }
}
