/*
 * Adapts CollectorChannel to HttpURLConnection. The URL, timeouts, method and request properties
 * collected on the channel are copied onto a real connection the first time any accessor runs.
 * Every later accessor works on that same connection, so settings changed after the first access
 * are not applied.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.CollectorChannel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpChannel extends CollectorChannel {
	private HttpURLConnection connection;

	// opens the connection lazily and applies the channel's settings once
	private synchronized HttpURLConnection connect() throws IOException {
		if(this.connection == null) {
			this.connection = (HttpURLConnection)this.getURL().openConnection();
			this.connection.setReadTimeout(this.getReadTimeout());
			this.connection.setConnectTimeout(this.getConnectTimeout());
			this.connection.setRequestMethod(this.getRequestMethod());

			Map<String, List<String>> properties = this.getRequestProperties();
			// Every value of every key is added, so a key holding two values produces two header
			// entries on the connection.
			for(Map.Entry<String, List<String>> entry : properties.entrySet()) {
				for(String value : entry.getValue()) {
					this.connection.addRequestProperty(entry.getKey(), value);
				}
			}
		}

		return this.connection;
	}

	@Override
	public final Map<String, List<String>> getHeaderFields() throws IOException {
		return connect().getHeaderFields();
	}

	@Override
	public final InputStream getInputStream() throws IOException {
		return connect().getInputStream();
	}

	@Override
	public final OutputStream getOutputStream() throws IOException {
		URLConnection connection = this.connect();
		// HttpURLConnection rejects setDoOutput once it has connected. This method must therefore
		// be called before getInputStream, getResponseCode or getHeaderFields on the same channel.
		connection.setDoOutput(true);
		return connection.getOutputStream();
	}

	@Override
	public final int getResponseCode() throws IOException {
		return this.connect().getResponseCode();
	}
}
