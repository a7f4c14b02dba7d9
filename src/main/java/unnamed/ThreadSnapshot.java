/*
 * Value holder whose final fields are a thread's name, importance and frame list; equality,
 * hashing and text form are all built from those three.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends ThreadBase {
  public final String name;
  public final int importance;
  public final List frames;

  public ThreadSnapshot(int importance, String name, List list) {
    this.name = name;
    this.importance = importance;
    this.frames = list;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ThreadBase)) {
      return false;
    }
    ThreadSnapshot other = (ThreadSnapshot) obj;
    // name and frames must be non-null, since equals and hashCode call methods on them.
    return this.name.equals(other.name) && this.importance == other.importance && this.frames.equals(other.frames);
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals, multiplying by 1000003 between steps.
    return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
  }

  @Override
  public String toString() {
    return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
  }
}
