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

    @Override public final Void doInBackground( Pair<TcpClient, SerialListener>... pairArr )
    {
		// Exactly one pair is expected. More than one throws, and none fails at pairArr[0] with
		// ArrayIndexOutOfBoundsException.
		if ( pairArr.length > 1 )
		{
			throw new IllegalArgumentException("This task is only for a single socket/listener pair.");
		}

		Pair<TcpClient, SerialListener> pair  = pairArr[0];
		TcpClient tcpClient = (TcpClient)pair.first;
		SerialListener serialLstnr = (SerialListener)pair.second;
		int clientId = tcpClient.portId;
		Socket socket = tcpClient.socket;
		byte[] buffer = new byte[8192];
		try
		{
			InputStream bucket = new BufferedInputStream( socket.getInputStream() );

			while ( !super.isCancelled() && !socket.isClosed() )
			{
				int bucketRet = bucket.read( buffer );
				if ( bucketRet > 0 )
				{
					// Only the bytes just read are copied out, because buffer is reused by the
					// next read.
					serialLstnr.onData( clientId, Arrays.copyOfRange( buffer, 0, bucketRet ));
				}
				else
				{
					if ( bucketRet == -1 )
					{
						// End of stream closes the client.
						tcpClient.close();
					}
				}
			}
		}
		catch ( IOException iOException )
		{
			// Errors are reported only while the socket is still open.
			if ( serialLstnr != null && !socket.isClosed() )
			{
				serialLstnr.onError( clientId, iOException.getMessage() );
			}

			super.cancel( false );
		}
		return null;
	}
}
