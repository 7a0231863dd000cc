/*
 * Callbacks for TCP socket events keyed by id: errors, closes, received data and accepted
 * connections, with their server and client ids.
 */
package serial.io;

import java.net.Socket;

public interface SerialListener
{
	
	void onError( Integer deviceId,String error );

	void onClose( Integer deviceId,String error );

	void onData( Integer deviceId,byte[] data );

	void onConnection( Integer serverId,Integer clientId,Socket socket );

}
