/*
 * Builds JsonWebKey objects from a parameter map, a JSON string or a java.security.Key. JSON text
 * is parsed into a map and routed through the two-argument fromMap. That method reads one string
 * parameter and compares it with two looked-up values to choose EllipticJwk or OctetJwk. Any other
 * value throws JoseException. The overloads without a provider pass null for it.
 */
package app.core;

import java.security.Key;
import java.util.Map;

import org.jose4j.lang.JoseException;

public class JwkKeyFactory
{
    public static JsonWebKey fromMap(
        Map<String, Object> params)
        throws JoseException
    {
        return fromMap(params, null);
    }

    public static JsonWebKey fromMap(
        Map<String, Object> params,
        String provider)
        throws JoseException
    {
        // If this returns null, kty.equals below throws NullPointerException rather than
        // JoseException.
        final String kty = KeyCandidate.getString(params, StringTable.lookup(10823));
        if (kty.equals(StringTable.lookup(10824)))
        {
            return new EllipticJwk(params, provider);
        }
        if (kty.equals(StringTable.lookup(10825)))
        {
            return new OctetJwk(params, provider);
        }

        throw new JoseException(StringTable.lookup(10826) + kty + StringTable.lookup(10827));
    }

    public static JsonWebKey fromJson(
        String jsonKey)
        throws JoseException
    {
        return fromJson(jsonKey, null);
    }

    public static JsonWebKey fromJson(
        String jsonKey,
        String provider)
        throws JoseException
    {
        Map<String, Object> params = JsonUtil.parse(jsonKey);
        return fromMap(params, provider);
    }

    public static JsonWebKey fromKey(
        Key key)
        throws JoseException
    {
        // The cast throws ClassCastException if the converter returns an object that is not a
        // JsonWebKey.
        return (JsonWebKey)KeyConverter.convert(key);
    }

}
