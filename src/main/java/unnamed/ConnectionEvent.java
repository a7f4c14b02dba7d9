/*
 * Event that carries the host, port and transport of a connection along with its source; the
 * constructor sets the values and the getters only read them.
 */
package unnamed;

import java.util.EventObject;

public class ConnectionEvent extends EventObject {
  private String m_transport;

public String getTransport() {
      return (m_transport);
   }

private int m_port;

public int getPort() {
      return (m_port);
   }

private String m_host;

public String getHost() {
      return (m_host);
   }

public ConnectionEvent(int port, Object source, String host, String transport) {
      super(source);

      this.m_host      = host;
      this.m_port      = port;
      this.m_transport = transport;
   }

}
