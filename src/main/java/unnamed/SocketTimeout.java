/*
 * Timeout watchdog tied to one socket. When it fires, closing the socket unblocks any reads or
 * writes waiting on it. newTimeoutException builds the SocketTimeoutException and attaches the
 * original cause when there is one.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeout extends TimeoutWatchdog {
   public final Socket socket;

   public SocketTimeout(Socket socket) {
      this.socket = socket;
   }

   public final IOException newTimeoutException(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      if (cause != null) {
         timeout.initCause(cause);
      }

      return timeout;
   }

   @Override
   public final void timedOut() {
      Socket socket = this.socket;

      // Close failures are logged instead of thrown, so the watchdog carries on; only an
      // AssertionError that is not a getsockname error still propagates.
      try {
         socket.close();
      } catch (Exception e) {
         SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } catch (AssertionError e) {
         if (!SocketSupport.isGetsocknameError(e)) {
            throw e;
         }

         SocketSupport.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      }

   }
}
