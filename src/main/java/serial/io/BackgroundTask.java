/*
 * Runs one of five background jobs, chosen by kind, using four untyped fields whose meaning
 * changes with each job. Kind 0 writes Base64-decoded bytes to a TCP client's socket, and kind 1
 * creates a file from encoded data or by copying a source file. Kind 2 fetches an entry through a
 * Parcel transaction and completes a future with its stream. Kind 3 POSTs a byte body over HTTP,
 * and kind 4 flushes and releases an AudioTrack while keeping a shared counter. Any other kind
 * delivers a WebView message as an event. No job returns a value: each reports through the
 * callback, promise, future, completer or handler it was given.
 */
package serial.io;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Base64;
import android.webkit.WebView;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.RNFetchBlob.n_2;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.R4_2;
import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.ads.c8;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.zzaxz;
import com.google.android.gms.internal.ads.zzayb;
import com.google.android.gms.internal.ads.zzbaq;
import com.google.android.gms.internal.ads.zzbas;
import com.google.android.gms.internal.ads.zzbat;
import com.google.android.gms.internal.ads.zzbav;
import com.google.android.gms.internal.ads.zzbbf;
import com.google.android.gms.internal.ads.zzbzm;
import com.google.android.gms.internal.ads.zzfvk;
import com.google.android.gms.internal.ads.zzpw;
import com.google.android.gms.internal.ads.zzpz;
import com.google.android.gms.internal.ads.zzrc;
import com.melihyarikkaya.rnserialport.RNSerialportModule;
import com.reactnativecommunity.webview.g;
import com.reactnativecommunity.webview.h_2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

import events.ViewEvent;

public final class BackgroundTask implements Runnable
{
	// selects which job run() performs
	public final int kind;
	/**
	 * Holds the job's receiver or result target: the serial module for kind 0, the Promise for
	 * kind 1, the future for kind 2, the request body for kind 3, the sink config for kind 4 and
	 * the web view for the default case.
	 */
	public final Object owner;
	public final Object subject; // arg 1 
	public final Object payload; // arg 2
	public final Object extra; // arg 3

	/**
	 * Stores the listener as owner, and the payload is always a String here.
	 */
	public BackgroundTask( final LifecycleEventListener listener, final Object subject, final String payload, final Object extra,final int kind)
	{
		this.kind = kind;
		this.owner = listener;
		this.subject = subject;
		this.payload = payload;
		this.extra = extra;
	}

	/**
	 * Takes owner after the three arguments, unlike the first constructor, so callers must pass
	 * values in the slot order that run() reads for the chosen kind.
	 */
	public BackgroundTask(final Object subject ,final Object payload,final Object extra,final Object owner,final int kind)
	{
		this.kind = kind;
		this.subject = subject;
		this.payload = payload;
		this.extra = extra;
		this.owner = owner;
	}

	/**
	 * Builds a kind 1 file-write job: path is the destination, data and encoding give what is
	 * written, and the promise receives the result.
	 */
	public BackgroundTask( final String path,final String data,final String encoding, Promise promise )
	{
		this.kind = 1;
		// Path goes into payload and data into subject, the slots that case 1 reads them from.
		this.payload = path;
		this.subject = data;
		this.extra = encoding;
		this.owner = promise;
	}

	@Override public final void run()
	{	
		// Any kind outside 0 to 4 falls through to the default WebView message case, and a field
		// of the wrong type fails with ClassCastException.
		switch( this.kind )
		{
			case 0:
			{
				Callback callback = (Callback)this.extra;
				RNSerialportModule serialModule = (RNSerialportModule)this.owner;
				Integer deviceId = (Integer) this.subject;
				TcpClient client = serialModule.getTcpClient(deviceId);
				try {
					// A malformed Base64 string throws IllegalArgumentException, reported like an
					// IOException below.
					byte[] writeBuffer = Base64.decode((String) this.payload, Base64.NO_WRAP);
					Socket tcpSocket = client.socket;
				
					// A client without a socket is reported through the same error path as a
					// failed write.
					if(tcpSocket == null)
						throw new IOException("Socket is not connected.");

					tcpSocket.getOutputStream().write(writeBuffer);
					// Success invokes the callback with no arguments, while failure passes the
					// exception text to both the callback and the module's onError.
					if(callback != null) callback.invoke();
				} catch (IOException | IllegalArgumentException io) {
					if(callback != null) callback.invoke(io.toString());
					serialModule.onError( deviceId, io.toString() );
				}
				break;
			}
			case 1:
			{
				final String path = (String) this.payload;
				final String data = (String) this.subject;
				final String encoding = (String) this.extra;
				Promise promise = (Promise)this.owner;
				final HashMap taskTable = n_2.d;
				try
				{
					File dest = new File(path);
					// Records whether this call made the file, so the missing-source branch
					// deletes only a file it created itself.
					boolean created = dest.createNewFile();
					if(encoding.equals("uri"))
					{
						String orgPath = data.replace("RNFetchBlob-file://", "");
						File src = new File(orgPath);
						if(!src.exists())
						{
							if(created) dest.delete();
							promise.reject("ENOENT", "Source file : " + data + " does not exist");
							return;
						}
						// An existing destination is overwritten here, because FileOutputStream
						// truncates it, whereas the other branch rejects an existing file.
						try(FileInputStream in = new FileInputStream(src); FileOutputStream out = new FileOutputStream(dest))
						{
							byte[] buffer = new byte[10240];
							int read = in.read(buffer);
							// Copies in chunks of up to 10240 bytes until read returns -1 at end
							// of stream.
							while(read > 0)
							{
								out.write(buffer, 0, read);
								read = in.read(buffer);
							}
						}
					}
					else
					{
						if(!created)
						{
							promise.reject("EEXIST", "File `" + path + "` already exists");
							return;
						}
						byte[] bytes = n_2.j(data, encoding);
						FileOutputStream fout = new FileOutputStream(dest);
						try
						{
							fout.write(bytes);
						}
						finally
						{
							fout.close();
						}
					}
					// Resolves with the destination path, not with a byte count.
					promise.resolve(path);
				}
				catch (Exception e)
				{
					// Any exception, including a failed encoding conversion or copy, ends as
					// EUNSPECIFIED with its message.
					promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
				}
				return;
			}
			case 2:
			{
				zzbzm future = (u1_2) this.owner;
				zzbas cacheClient =(zzbas) this.payload;
				x1_2 cacheRequest = (x1_2) this.subject;
				try
				{
					zzaxz service =(zzbav) cacheClient.getService();
					zzbaq entry;
					// The flag only picks the transaction code, 2 or 1, and both branches
					// otherwise write the query into a parcel, transact, read the entry through
					// its CREATOR and recycle the reply.
					boolean altTransaction = cacheClient.f();
					if ( altTransaction )
					{
						zzbat query = (zzbat)this.extra;
						Parcel data = service.zza();
						zzayb.c( data,query );
						Parcel reply = service.zzde(2,data);
						entry = (zzbaq)zzayb.b(reply,zzbaq.CREATOR);
						reply.recycle();
					}
					else
					{
						Parcel data = service.zza();
						zzbat query = (zzbat)this.extra;
						zzayb.c( data,query );
						Parcel reply = service.zzde(1,data);
						entry = (zzbaq)zzayb.b(reply,zzbaq.CREATOR);
						reply.recycle();
					}
					// An entry without contents fails the future and calls cacheRequest.c.a(), the
					// same two steps as the catch below.
					if ( !entry.zza() )
					{
						future.zzd( new RuntimeException( "No entry contents." ) );
						cacheRequest.c.a();
					}
					else
					{
						ParcelFileDescriptor.AutoCloseInputStream entryStream = entry.w();
						v1_2 pushback = new v1_2( cacheRequest,entryStream );
						// Reads one byte to test for an empty stream, then pushes it back so the
						// consumer still gets the full contents.
						int firstByte = pushback.read();
						if ( firstByte != -1 )
						{
							pushback.unread( firstByte );
							boolean syncedFlag;
							// Fields d and f are read while holding the entry's monitor, and the
							// two flags between them are read through methods.
							synchronized ( entry )
							{
								syncedFlag = entry.d;
							}
							boolean secondFlag = entry.z();
							long syncedValue;
							synchronized ( entry )
							{
								syncedValue = entry.f;
							}
							boolean thirdFlag = entry.x();
							zzbbf result = new zzbbf(pushback,syncedFlag,secondFlag,syncedValue,thirdFlag);
							future.zzc( result );
						}
						else
						{
							entryStream.close();
							// An empty stream is closed and then treated like an I/O failure by
							// the catch below.
							throw new IOException( "Unable to read from cache." );
						}
					}
				}
				catch ( IOException | RemoteException e ) {
                    int ignored = zze.zza;
                    zzo.zzg( "Unable to obtain a cache service instance.",e );
                    future.zzd( e );
                    cacheRequest.c.a();
                }
				break;

			}
			case 3:
			{
				// Slot mapping for kind 3: owner is the body, subject holds the settings, payload
				// is the URL and extra is the completer.
				byte[] body = (byte[])this.owner;
				zzfvk pingSettings = (zzfvk)this.subject;
				String url = (String)this.payload;
				CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.extra;
				HttpURLConnection httpURLConnection = null;
				try
				{
					httpURLConnection = (HttpURLConnection)URI.create( url ).toURL().openConnection();
					Objects.requireNonNull( httpURLConnection );
					// The wrapper around the connection is added as a listener on the completer's
					// future, so it runs on pingSettings.a once that future finishes; no listener
					// is added when the completer holds no future.
					R4_2 disconnector = new R4_2( httpURLConnection ,24 );
					ExecutorService executor = pingSettings.a;
					AbstractResolvableFuture listenerFuture = completer.c;
					if ( listenerFuture != null )
					{
						listenerFuture.addListener( disconnector,executor );
					}
					httpURLConnection.setRequestProperty( "User-Agent",pingSettings.b );
					// The same value, cast to int, sets both the connect timeout and the read
					// timeout.
					int timeoutMs = (int)pingSettings.c;
					httpURLConnection.setConnectTimeout( timeoutMs );
					httpURLConnection.setReadTimeout( timeoutMs );
					httpURLConnection.setDoOutput( true );
					httpURLConnection.setRequestMethod( "POST" );
					httpURLConnection.setRequestProperty( "Content-Type","application/x-protobuf" );
					OutputStream outputStream = httpURLConnection.getOutputStream();
					// Closing the buffered stream flushes the whole body before the response code
					// is requested.
					try ( BufferedOutputStream bufferedOut = new BufferedOutputStream( outputStream ) )
					{
						bufferedOut.write( body );
					}
					InputStream response;
					// Codes below 400 read the normal stream and codes of 400 or more read the
					// error stream, which may be null; hence the null check below.
					if ( httpURLConnection.getResponseCode() < 400 )
					{
						response = httpURLConnection.getInputStream();
					}
					else
					{
						response = httpURLConnection.getErrorStream();
					}
					// Reads the response to its end in 4096-byte chunks.
					try ( InputStream in = response; ByteArrayOutputStream collected = new ByteArrayOutputStream() )
					{
						if ( in != null )
						{
							byte[] chunk = new byte[ 4096 ];
							while ( true )
							{
								int read = in.read( chunk );
								if ( read != -1 )
								{
									collected.write( chunk,0,read );
								}
								else
								{
									break;
								}
							}
							collected.toByteArray();
						}
					}
					// Completes successfully whatever the status code, so a 500 response still
					// reaches this line.
					completer.a( new U7( 11 ) );
				}
				catch ( SocketTimeoutException timeoutException )
				{
					String message = timeoutException.getMessage();
					completer.c( new TimeoutException( "Timeout: " + message ) );
				}
				catch ( Throwable failure )
				{
					completer.c( failure );
				}
				finally
				{
					// Disconnects on every path once a connection was opened.
					if ( httpURLConnection != null )
					{
						httpURLConnection.disconnect();
					}
				}
				break;
			}
			case 4:
			{
				// Slot mapping for kind 4: subject is the track, payload the listener, extra the
				// handler and owner the sink config.
				AudioTrack audioTrack = (AudioTrack)this.subject;
				zzpz sinkListener = (zzpz)this.payload;
				Handler handler = (Handler)this.extra;
				zzpw sinkConfig = (zzpw)this.owner;

				try
				{
					// Flushes before releasing, and a failure in either step takes the catch path.
					audioTrack.flush();
					audioTrack.release();
				}
				catch ( Throwable failure )
				{
					// Posts only when sinkListener is set and the handler's looper thread is still alive,
					// since a dead looper would not run the task.
					if ( sinkListener != null && handler.getLooper().getThread().isAlive() )
					{
						handler.post( new N7( sinkListener,sinkConfig,12 ) );
					}
										
					// zzrc.e0 guards the counter g0 and the executor f0, and every run of this
					// case decrements g0 once on either path. For example, 2 becomes 1 and nothing
					// else happens, while 1 becomes 0 and f0 is shut down and cleared.
					synchronized( zzrc.e0 )
					{
						zzrc.g0 = zzrc.g0 - 1;
						if ( zzrc.g0 == 0 )
						{
							zzrc.f0.shutdown();
							zzrc.f0 = null;
						}
					}
					// Rethrows after the counter update, so the failure still leaves run() and the
					// counter is not left raised.
					throw failure;
				}
				
				// Success posts a c8 task where failure posted an N7, under the same listener and
				// live-looper conditions.
				if ( sinkListener != null && handler.getLooper().getThread().isAlive() )
				{
					handler.post( new c8( sinkListener,sinkConfig,8 ) );
				}

				synchronized( zzrc.e0 )
				{
					zzrc.g0 = zzrc.g0 - 1;
					if ( zzrc.g0 == 0 )
					{
						zzrc.f0.shutdown();
						zzrc.f0 = null;
					}
				}
				
				break;
			}
			default:
			{
				// Slot mapping for the default case: subject is the WebView, owner the React view,
				// payload the message and extra the event target.
				WebView  webView =(WebView)this.subject;
				g reactView = (g)this.owner;
				String message = (String)this.payload;
				h_2 eventHelper = reactView.g;
				
				// Without an event helper the message is dropped and nothing is sent.
				if ( eventHelper != null)
				{
					// The helper builds the event map from the view and its current URL, and the
					// message is added under "data".
					WritableMap map = eventHelper.a( webView,webView.getUrl() );
					map.putString( "data",message );
					// With reactView.h set, the event goes through the extra view's b method;
					// otherwise a ViewEvent with the view's id and code 5 is dispatched through
					// g.a.
					if ( reactView.h != null)
					{
						g messageTarget = (g)this.extra;
						messageTarget.b( "onMessage",map );
					}
					else
					{
						int viewId = webView.getId();
						g.a( webView,new ViewEvent(viewId,map,5) );
					}
				} 
			}
		}
    }                                         
}
