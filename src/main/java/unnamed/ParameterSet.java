package unnamed;

import java.util.Iterator;

/** Named string parameters. */
public interface ParameterSet {
  /** Returns an iterator over the parameter names. */
  Iterator getParameterNames();

  /** Returns the value of the specified parameter. */
  String getParameter(String name);

  /** Removes the specified parameter. */
  void removeParameter(String name);

  /** Sets the specified parameter. */
  void setParameter(String name, String value);
}
