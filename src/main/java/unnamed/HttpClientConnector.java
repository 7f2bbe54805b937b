/*
 * Builds client-side HTTP connection sessions from a per-connection context map, and creates
 * channel sessions with a fixed idle timeout. The map supplies the destination, the connection
 * promise and the connector context under fixed keys. Connect failures go to HttpClientFactory
 * together with that map.
 */
package unnamed;

import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HttpClientConnector extends ConnectorBase {
   public final HttpConfig connectionPool;

   public HttpClientConnector(HttpClientFactory factory, HttpConfig config, int selectorCount) {
      // The config supplies the connection limit and timeout to the superclass and is also kept as
      // connectionPool.
      super(config.maxConnections, config.timeout, selectorCount);
      this.connectionPool = config;
   }

   @Override
   public final void onConnectFailed(SocketChannel channel, Throwable failure, ConcurrentHashMap context) {
      HttpClientFactory.closeConnectFailures(context, failure);
   }

   @Override
   public final SessionHandle newSession(SessionRequest request, Object attachment) {
      Map context = (Map) attachment;
      // fails fast when the destination has no client
      ((Destination) context.get("http.destination")).client.getClass();
      Destination destination = (Destination) context.get("http.destination");
      // The promise from the context map is handed to the session.
      ConnectionPromise promise = (ConnectionPromise) context.get("http.connection.promise");
      HttpConnectionSession session = new HttpConnectionSession(request, destination, promise);
      DebugLogger log = HttpClientFactory.LOG;
      if (log.isDebugEnabled()) {
         log.debug("Created {}", session);
      }

      ((ClientConnectorContext) context.get("client.connector")).getBeans(ConnectionListener.class).forEach(new ConnectionCallback(1, session));
      return session;
   }

   @Override
   public final ChannelSession newChannelSession(SelectableChannel channel, ChannelOptions options, SelectionKey key) {
      TaskScheduler timer = this.timer;
      ChannelSession session = new ChannelSession((SocketChannel) channel, options, key, timer);
      this.connectionPool.getClass();
      // The idle timeout is fixed at 0 instead of taken from the config.
      session.setIdleTimeout(0L);
      return session;
   }
}
