/*
 * Holds a list of KeyCandidate objects. They come from a JSON key set, from given candidates, or
 * from addKey. toJson writes them back under a single member as a list of per-key maps. Lookups
 * filter the list by key id, algorithm, use and key type; a null criterion matches any key.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jose4j.lang.JoseException;

/**
 * A collection of keys for key selection purposes.
 */
public class KeySet
{
    private static final LogSink LOG;

    static
    {
        // Registration with StringTable comes first, before the logger is created.
        StringTable.register(KeySet.class, 1285);
        LOG = LogSinkFactory.getLogger(KeySet.class);
    }

    public static final String NO_ID = null;

    private List<KeyCandidate> keys;

    public KeySet(String json) throws JoseException
    {
      // If the member is missing, this gives null, which is rejected with a JoseException.
      List<Map<String,Object>> keySetList = (List<Map<String, Object>>) JsonUtil.parse(json).get(StringTable.lookup(15461));
      if (keySetList == null)
      {
          throw new JoseException(StringTable.lookup(15463));
      }
      keys = new ArrayList<KeyCandidate>(keySetList.size());
      for (Map<String,Object> keyParams : keySetList)
      {
          try
          {
            KeyCandidate key = KeyParser.parse(keyParams);
            keys.add(key);
          }
          catch (Exception e)
          {
              // An entry that fails to parse is logged with the entry, the whole JSON and the
              // exception, then skipped. The set may therefore hold fewer keys than the JSON
              // lists.
              LOG.log(StringTable.lookup(15462), keyParams, json, e);
          }
      }

    }

    public KeySet(KeyCandidate... candidates)
    {
        this(Arrays.asList(candidates));
    }

    public KeySet(List<? extends KeyCandidate> candidates)
    {
        keys = new ArrayList<KeyCandidate>(candidates.size());
        // Copies the references into a new list, so later changes to the given list do not affect
        // this set.
        for (KeyCandidate key : candidates)
        {
            keys.add(key);
        }
    }

    public String toJson()
    {
        return toJson(JsonFormat.DEFAULT);
    }

    public String toJson(JsonFormat format)
    {
        List<Object> keyParts =  new LinkedList<Object>();
        for (KeyCandidate key : keys)
        {
            keyParts.add(key.toMap(format));
        }

        Map<String,Object> params = new LinkedHashMap<String,Object>();
        params.put(StringTable.lookup(15464), keyParts);

        return JsonUtil.toJson(params);
    }

    public void addKey(KeyCandidate key)
    {
        keys.add(key);
    }

    public KeyCandidate firstKey(String keyId, String alg, String use, String keyType)
    {
        List<KeyCandidate> keys = (List<KeyCandidate>) findKeys(keyId, alg, use, keyType);
        // Returns the first match in list order, or null when none match.
        return keys.isEmpty() ? null : keys.iterator().next();
    }

    public List<KeyCandidate> findKeys(String keyId, String alg, String use, String keyType)
    {
        List<KeyCandidate> matchingKeys = new ArrayList<KeyCandidate>();

        for (KeyCandidate key : keys)
        {
            boolean match = true;
            if (keyId != null)
            {
                // Plain assignment acts like &= here because match starts true; each later test
                // can only clear it.
                match = keyId.equals(key.getKeyId());
            }
            if (use != null)
            {
                match &= use.equals(key.getUse());
            }
            if (alg != null)
            {
                match &= alg.equals(key.getAlgorithm()) ;
            }
            if (keyType != null)
            {
                match &= keyType.equals(key.getKeyType());
            }
            if (match)
            {
                matchingKeys.add(key);
            }
        }

        return matchingKeys;
    }

    public List<KeyCandidate> getKeys()
    {
        // Returns the internal list itself, so changes made through it alter this set.
        return keys;
    }
}
