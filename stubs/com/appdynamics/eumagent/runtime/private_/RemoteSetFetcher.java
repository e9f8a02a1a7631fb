/*
 * Stand-in for the agent's screenshot transfer (outside code that no registry serves), written from
 * its caller: asks the collector which of the given keys it already holds (a JSON array of keys
 * POSTed to the base URL, answered by a JSON array of keys) and uploads stored entries, each
 * PUT to the base URL with its key as the last path segment.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.CollectorChannel;
import com.appdynamics.eumagent.runtime.CollectorChannelFactory;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RemoteSetFetcher {
    private final URL baseUrl;
    private final CollectorChannelFactory channelFactory;

    public RemoteSetFetcher(URL baseUrl, CollectorChannelFactory channelFactory) {
        this.baseUrl = baseUrl;
        this.channelFactory = channelFactory;
    }

    /** The keys the collector already has, or null when it could not be asked. */
    public Set<String> fetchStringSet(List<String> keys) {
        try {
            CollectorChannel channel = channelFactory.newCollectorChannel();
            channel.setURL(baseUrl);
            channel.setRequestMethod("POST");
            channel.addRequestProperty("Content-Type", "application/json");
            OutputStream out = channel.getOutputStream();
            OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
            JsonWriter json = new JsonWriter(writer);
            json.beginArray();
            for (String key : keys) {
                json.value(key);
            }
            json.endArray();
            writer.flush();
            out.close();
            if (channel.getResponseCode() != 200) {
                return null;
            }
            InputStream in = channel.getInputStream();
            try {
                ConfigReader reader = new ConfigReader(new InputStreamReader(in, "UTF-8"));
                Set<String> result = new HashSet<String>();
                reader.beginArray();
                while (reader.hasNext()) {
                    result.add(reader.nextString());
                }
                reader.endArray();
                return result;
            } finally {
                IoUtils.closeQuietly(in);
            }
        } catch (IOException e) {
            ADLog.logAgentError("Could not ask the collector for screenshots", e);
            return null;
        }
    }

    public void uploadEntries(DiskCache store, List<String> keys) {
        for (String key : keys) {
            byte[] data = store.readEntry(key);
            if (data == null) {
                continue;
            }
            try {
                CollectorChannel channel = channelFactory.newCollectorChannel();
                channel.setURL(new URL(baseUrl, key));
                channel.setRequestMethod("PUT");
                channel.addRequestProperty("Content-Type", "application/octet-stream");
                OutputStream out = channel.getOutputStream();
                out.write(data);
                out.close();
                int code = channel.getResponseCode();
                if (code == 200 || code == 201) {
                    store.evictEntry(key);
                } else {
                    ADLog.log(2, "Screenshot %s not taken by the collector: %s", key, code);
                }
            } catch (IOException e) {
                ADLog.logAgentError("Could not upload screenshot " + key, e);
            }
        }
    }
}
