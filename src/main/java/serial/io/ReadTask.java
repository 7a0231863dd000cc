/*
 * Reads one TcpClient's socket on a background thread and passes each chunk to the paired
 * SerialListener, tagged with the client's port id. Reading stops when the task is cancelled, the
 * socket closes or an I/O error occurs.
 */
package serial.io;

import android.os.AsyncTask;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;

public final class ReadTask extends AsyncTask<Pair<TcpClient, SerialListener>, Void, Void>
{

    @Override public final Void doInBackground( Pair<TcpClient, SerialListener>... pairs )
    {
		// Exactly one pair is expected. More than one throws, and none fails at pairs[0] with
		// ArrayIndexOutOfBoundsException.
		if ( pairs.length > 1 )
		{
			throw new IllegalArgumentException("This task is only for a single socket/listener pair.");
		}

		Pair<TcpClient, SerialListener> pair  = pairs[0];
		TcpClient tcpClient = pair.first;
		SerialListener listener = pair.second;
		int clientId = tcpClient.portId;
		Socket socket = tcpClient.socket;
		// Uses an 8 KB buffer, and each chunk is copied so the listener gets its own array while
		// the buffer is reused.
		byte[] buffer = new byte[8192];
		try
		{
			InputStream input = new BufferedInputStream( socket.getInputStream() );

			while ( !super.isCancelled() && !socket.isClosed() )
			{
				int count = input.read( buffer );
				if ( count > 0 )
				{
					listener.onData( clientId, Arrays.copyOfRange( buffer, 0, count ));
				}
				else
				{
					// End of stream closes the client, and the loop checks socket.isClosed() again
					// before the next read.
					if ( count == -1 )
					{
						tcpClient.close();
					}
				}
			}
		}
		catch ( IOException e )
		{
			// Errors are reported only while the socket is still open, so a read that fails
			// because the socket was closed does not call onError.
			if ( listener != null && !socket.isClosed() )
			{
				listener.onError( clientId, e.getMessage() );
			}

			// Marks the task cancelled after an I/O error.
			super.cancel( false );
		}
		return null;
	}
}
