package unnamed;

/** URI endpoint. */
public interface UriEndpoint extends ParameterSet, EventSource {
  /** Returns the endpoint protocol. */
  String getProtocol();

  /** Returns the transport. */
  String getTransport();

  /** Sets the transport. */
  void setTransport(String transport);

  /** Returns the hostname. */
  String getHost();

  /** Sets the hostname. */
  void setHost(String host);

  /** Returns the port number. */
  int getPort();

  /** Sets the port number. */
  void setPort(int port);
}
