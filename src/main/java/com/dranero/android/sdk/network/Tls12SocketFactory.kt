/*
 * Wraps another SSLSocketFactory. Each of the five overridden createSocket overloads passes the
 * delegate's socket through patch, which adds TLSv1.2 to an SSL socket's enabled protocols when it
 * is missing. Cipher-suite queries go straight to the delegate.
 */
package com.dranero.android.sdk.network

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/** Socket factory whose sockets have TLS 1.2 enabled. */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    private fun patch(socket: Socket): Socket {
        // The protocol is appended, not substituted, so protocols already enabled stay on; for
        // example [TLSv1] becomes [TLSv1, TLSv1.2], and a socket that already lists TLSv1.2 is
        // left as it is.
        if (socket is SSLSocket && TLS_1_2 !in socket.enabledProtocols) {
            socket.enabledProtocols = socket.enabledProtocols + TLS_1_2
        }
        return socket
    }

    private companion object {
        const val TLS_1_2 = "TLSv1.2"
    }
}
