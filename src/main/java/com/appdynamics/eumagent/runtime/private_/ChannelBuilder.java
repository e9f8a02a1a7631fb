/*
 * Creates configured collector channels. On each call it reads the current server URL from the
 * settings object and builds an endpoint URL by formatting a pattern with it, then resolving the
 * result against the template URL. The last server URL and its endpoint are cached as a pair. It
 * then gets a fresh channel from the factory, sets that endpoint and a request method on it, and
 * configureChannel adds timeouts and request properties. The settings object is read on every
 * call, so a changed serverUrl, packageName or agentKey shows up in the next channel built.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.util.Pair;

import com.appdynamics.eumagent.runtime.CollectorChannel;
import com.appdynamics.eumagent.runtime.CollectorChannelFactory;

import java.net.MalformedURLException;
import java.net.URL;

public final class ChannelBuilder {
	final URL baseUrl;
	final URL fallbackUrl;
	private URL templateUrl;
	final CollectorChannelFactory channelFactory;
	/**
	 * Not final and read on each call rather than copied in the constructor, so the channel always
	 * reflects the values held at the time it is built.
	 */
	DeviceInfoReporter settings;

	/**
	 * Pairs the server URL string the endpoint was built from with the resolved endpoint; null
	 * until the first successful createChannel.
	 */
	private Pair<String, URL> cachedEndpoint = null;

	public ChannelBuilder(URL baseUrl, URL fallbackUrl, URL templateUrl, DeviceInfoReporter settings, CollectorChannelFactory channelFactory) {
		this.baseUrl = baseUrl;
		this.templateUrl = templateUrl;
		this.fallbackUrl = fallbackUrl;
		this.channelFactory = channelFactory;
		this.settings = settings;
	}

	public final CollectorChannel createChannel() throws MalformedURLException {
		// Read once into a local so the comparison and the URL later set on the channel both come
		// from the same pair.
		Pair<String, URL> cache = this.cachedEndpoint;
		String serverUrl = this.settings.serverUrl;
		// the endpoint URL is rebuilt only when the server URL setting changes
		if(cache == null || !cache.first.equals(serverUrl)) {
			URL path = this.templateUrl;
			Object[] args = new Object[] {
				serverUrl
			};
			// The format pattern is assembled character by character; String.format then receives
			// the server URL as its only argument.
			char[] label_format = new char[8];
			label_format[0] = (char) (0xffff8a78 ^ 0xffff8a5d);
			label_format[5] = (char) (label_format[0] ^ 73);
			label_format[6] = (char) (label_format[0] ^ 64);
			label_format[2] = (char) (label_format[5] ^ 67);
			label_format[7] = (char) (label_format[0] ^ 86);
			label_format[1] = (char) (label_format[2] ^ 92);
			label_format[3] = (char) (label_format[7] ^ 7);
			label_format[4] = (char) (label_format[3] ^ 29);
			String formattedPath = String.format(
				new String(label_format).intern(),
				args
			);
			URL formattedUrl = new URL(path, formattedPath);
			// Updates the local and the field together, so the code below uses the new endpoint
			// and later calls can reuse it.
			cache = this.cachedEndpoint = new Pair<>(serverUrl, formattedUrl);
		}

		// Each call gets a new channel; only the resolved URL is shared between channels.
		CollectorChannel channel = this.channelFactory.newCollectorChannel();
		channel.setURL(cache.second);
		// The request method name is also assembled at runtime before being set.
		char[] label_request_method_name = new char[3];
		label_request_method_name[0] = (char) (0xffffea4b ^ 0xffffea1b);
		label_request_method_name[1] = (char) (label_request_method_name[0] ^ 5);
		label_request_method_name[2] = (char) (label_request_method_name[0] ^ 4);
		channel.setRequestMethod(new String(label_request_method_name).intern());
		return this.configureChannel(channel);
	}

	/**
	 * Sets 30000 ms (30 s) connect and read timeouts, then adds five request properties in this
	 * order: the server URL, the package name, a fixed name/value pair, the agent key, and a
	 * second fixed pair. It returns the same channel it was given, so createChannel can return the
	 * result directly.
	 */
	final CollectorChannel configureChannel(CollectorChannel channel) {
		channel.setConnectTimeout(30000);
		channel.setReadTimeout(30000);
		DeviceInfoReporter settings = this.settings;
		// Read before the other headers are added but attached fourth, after the first fixed pair.
		String agentKey = settings.agentKey;

		String serverUrl = settings.serverUrl;
		char[] label_server_url_header = new char[2];
		label_server_url_header[0] = (char) (0x77d4 ^ 0x77bf);
		label_server_url_header[1] = (char) (label_server_url_header[0] ^ 18);
		channel.addRequestProperty(new String(label_server_url_header).intern(), serverUrl);

		String packageName = settings.packageName;
		char[] label_package_name_header = new char[2];
		label_package_name_header[0] = (char) (0x4c1 ^ 0x4a0);
		label_package_name_header[1] = (char) (label_package_name_header[0] ^ 15);
		channel.addRequestProperty(new String(label_package_name_header).intern(), packageName);

		char[] label_fixed_header = new char[3];
		label_fixed_header[0] = (char) (0xfffff8b1 ^ 0xfffff8de);
		label_fixed_header[1] = (char) (label_fixed_header[0] ^ 28);
		label_fixed_header[2] = (char) (label_fixed_header[0] ^ 1);
		String fixedHeaderName = new String(label_fixed_header).intern();
		char[] label_fixed_value = new char[7];
		label_fixed_value[2] = (char) (0x5d35 ^ 0x5d51);
		label_fixed_value[3] = (char) (label_fixed_value[2] ^ 22);
		label_fixed_value[1] = (char) (label_fixed_value[2] ^ 10);
		label_fixed_value[0] = (char) (label_fixed_value[1] ^ 47);
		label_fixed_value[4] = (char) (label_fixed_value[0] ^ 46);
		label_fixed_value[5] = (char) (label_fixed_value[0] ^ 40);
		label_fixed_value[6] = (char) (label_fixed_value[4] ^ 11);
		channel.addRequestProperty(fixedHeaderName, new String(label_fixed_value).intern());

		char[] label_agent_key_header = new char[3];
		label_agent_key_header[1] = (char) (0xfffffc3d ^ 0xfffffc54);
		label_agent_key_header[2] = (char) (label_agent_key_header[1] ^ 0xd);
		label_agent_key_header[0] = (char) (label_agent_key_header[2] ^ 6);
		channel.addRequestProperty(new String(label_agent_key_header).intern(), agentKey);

		char[] label_second_fixed_header = new char[3];
		label_second_fixed_header[2] = (char) (0x6f30 ^ 0x6f40);
		label_second_fixed_header[0] = (char) (label_second_fixed_header[2] ^ 19);
		label_second_fixed_header[1] = (char) (label_second_fixed_header[2] ^ 17);
		String secondFixedHeaderName = new String(label_second_fixed_header).intern();
		char[] label_second_fixed_value = new char[7];
		label_second_fixed_value[2] = (char) (0xffffe541 ^ 0xffffe570);
		label_second_fixed_value[5] = (char) (label_second_fixed_value[2] ^ 11);
		label_second_fixed_value[0] = (char) (label_second_fixed_value[5] ^ 73);
		label_second_fixed_value[3] = (char) (label_second_fixed_value[0] ^ 95);
		label_second_fixed_value[1] = (char) (label_second_fixed_value[2] ^ 11);
		label_second_fixed_value[4] = (char) (label_second_fixed_value[0] ^ 21);
		label_second_fixed_value[6] = (char) (label_second_fixed_value[3] ^ 29);
		channel.addRequestProperty(secondFixedHeaderName, new String(label_second_fixed_value).intern());
		return channel;
	}
}
