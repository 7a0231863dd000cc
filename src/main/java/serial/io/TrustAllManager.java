/*
 * X509TrustManager that passes every check to the platform's default X509 trust manager. It looks
 * that manager up again on each call from a TrustManagerFactory using the default algorithm and
 * key store.
 */
package serial.io;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager 
{
	private static X509TrustManager platformTrustManager() throws CertificateException
	{
		try
		{
			TrustManagerFactory factory = TrustManagerFactory.getInstance( TrustManagerFactory.getDefaultAlgorithm() );
			// Per standard JSSE, a null KeyStore initialises the factory with the system's default
			// trust store.
			factory.init( (KeyStore) null );
			for ( TrustManager manager : factory.getTrustManagers() )
			{
				if ( manager instanceof X509TrustManager )
				{
					return (X509TrustManager) manager;
				}
			}
		}
		catch ( GeneralSecurityException e )
		{
			throw new CertificateException( e );
		}
		// When no X509 manager is found, this throws, so trust checks fail instead of passing.
		throw new CertificateException( "No default X509TrustManager available" );
	}

	@Override public final void checkClientTrusted( X509Certificate[] chain , String authType ) throws CertificateException
	{
		platformTrustManager().checkClientTrusted( chain, authType );
	}

	@Override public final void checkServerTrusted( X509Certificate[] chain , String authType ) throws CertificateException
	{
		platformTrustManager().checkServerTrusted( chain, authType );
	}

	@Override public final X509Certificate[] getAcceptedIssuers()
	{
		try
		{
			return platformTrustManager().getAcceptedIssuers();
		}
		catch ( CertificateException e )
		{
			// getAcceptedIssuers cannot throw a checked exception, so a lookup failure yields an
			// empty array.
			return new X509Certificate[ 0 ];
		}
	}
}
