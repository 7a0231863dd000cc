/*
 * Final class declaring no fields or methods; it holds no state.
 */
package config;

public final class TcpClient {
}
